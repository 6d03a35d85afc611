/*
 * Runs one of several unrelated tasks, chosen by the integer kind given to the constructor, on
 * whatever thread executes it. The fields first and second hold that task's inputs, and each
 * branch casts them to the types it expects, so a caller must pair each kind with arguments of the
 * matching types or run throws ClassCastException. Instances share no state, and each run acts
 * only on its two captured values.
 */
package com.google.android.exoplayer2.video

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.util.Log

import androidx.camera.core.MeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider

import com.google.android.exoplayer2.util.Util
import com.google.common.util.concurrent.ListenableFuture
import com.bribetra.dot.ca.c0_2
import com.bribetra.dot.ca.s_2
import com.bribetra.dot.ca.v
import com.bribetra.dot.core.Logger
import com.bribetra.dot.d.c1
import com.bribetra.dot.d.r1
import com.bribetra.dot.image.ImageSize
import com.opensignal.ATc5
import com.opensignal.ATw0
import com.opensignal.B0
import com.opensignal.C0
import com.opensignal.H
import com.opensignal.T2
import com.opensignal.sdk.data.task.LongRunningJobService
import com.opensignal.sdk.domain.OpensignalSdk
import com.opensignal.x2
import com.opensignal.z2

import freeze.coil.bitmap.RealBitmapReferenceCounter

import java.util.Objects

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.android.HandlerContext

/**
 * Shared runnable; [kind] selects which task runs with the two captured values.
 */
class BlockedByDebtDialogUpdate(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 0 through 13 have their own branches; any other value, including a negative one,
        // falls to the final branch, which expects a c1 and an r1.
        when (kind) {
            0 -> {
                // Kinds 0 to 2 each pass a payload to the dispatcher's listener field b. The kind
                // decides which listener method is called, and only the payload type differs
                // between them.
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                val videoSize = second as VideoSize
                val listener = dispatcher.b
                Util.a
                listener.onVideoSizeChanged(videoSize)
            }
            1 -> {
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                val decoderName = second as String
                val listener = dispatcher.b
                Util.a
                listener.onVideoDecoderReleased(decoderName)
            }
            2 -> {
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                val codecError = second as Exception
                val listener = dispatcher.b
                Util.a
                listener.onVideoCodecError(codecError)
            }
            3 -> {
                val owner = first as s_2
                val cameraProviderFuture = second as ListenableFuture<*>
                // get() blocks until the future completes. If it fails or the cast fails, the
                // exception is caught and logged only when Logger.a is true, so owner.y keeps its
                // old value and owner.i() is not called.
                try {
                    val obj = cameraProviderFuture.get()
                    owner.y = obj as ProcessCameraProvider
                    owner.i()
                } catch (e: Exception) {
                    if (Logger.a) {
                        Log.e("", "Camera initialization failed.", e)
                    }
                }
            }
            4 -> {
                val owner = first as v
                owner.b.c.e(second as ImageSize)
            }
            5 -> {
                val owner = first as v
                owner.b.c.d(second as c0_2)
            }
            6 -> {
                val owner = first as v
                owner.b.c.c(second as MeteringPointFactory)
            }
            7 -> {
                val owner = first as ATw0
                val location = second as ATc5
                val locationListener = owner.l
                // When l is null the location is dropped. Otherwise h runs while holding the
                // listener's monitor, so it is serialized with any other code synchronized on that
                // object.
                if (locationListener != null) {
                    synchronized(locationListener) {
                        locationListener.h(location)
                    }
                }
            }
            8 -> {
                val event = first as B0
                val manager = second as C0
                Objects.toString(event)
                // The executing thread is held for 4000 ms before either field pass begins.
                Thread.sleep(4000L)
                Objects.toString(event)
                val switchMap = C0.ATee.`$SwitchMap$com$opensignal$B0`
                // The table maps the event's ordinal to a value from 1 to 5, and any other value
                // leaves the manager unchanged. This pass calls k on whichever of b to f is
                // selected, if it is non-null, and the second pass sets the matching field among g
                // to k to null.
                when (switchMap[event.ordinal]) {
                    1 -> manager.b?.k()
                    2 -> manager.c?.k()
                    3 -> manager.d?.k()
                    4 -> manager.e?.k()
                    5 -> manager.f?.k()
                    else -> {}
                }
                event.toString()
                when (switchMap[event.ordinal]) {
                    1 -> manager.g = null
                    2 -> manager.h = null
                    3 -> manager.i = null
                    4 -> manager.j = null
                    5 -> manager.k = null
                    else -> {}
                }
            }
            9 -> {
                val location = first as ATc5
                val result = second as H
                // Short-circuit evaluation means d is checked only when c() returns true.
                // result.d?.d() runs when c() is false, or when c() is true and d returns false.
                if (!location.c() || !location.d(result.a, result.b.b.f.b)) {
                    result.d?.d()
                }
            }
            10 -> {
                val owner = first as z2
                val listener = second as z2.ATee
                val value: Int
                // A is read under the lock on z, and c is called after the lock is released, so
                // the listener never runs while holding that monitor.
                synchronized(owner.z) {
                    value = owner.A
                }
                listener.c(value)
            }
            11 -> {
                val service = first as LongRunningJobService
                val params = second as JobParameters
                LongRunningJobService.w
                // If no value is stored under "sdk_secret", or if OpensignalSdk.a is false, x2.a
                // is skipped, but the job still sleeps and finishes.
                val secret = T2.U4.h0().a.f("sdk_secret", null)
                if (secret != null) {
                    val applicationContext = service.applicationContext
                    if (OpensignalSdk.a) {
                        x2.a(applicationContext, secret)
                    }
                }
                // The thread sleeps for 180000 ms (three minutes) before jobFinished is called
                // with needsReschedule true, which asks JobScheduler to schedule the job again.
                Thread.sleep(180000L)
                service.jobFinished(params, true)
            }
            12 -> {
                val counter = first as RealBitmapReferenceCounter
                val bitmap = second as Bitmap
                RealBitmapReferenceCounter.e
                counter.b.b(bitmap)
            }
            13 -> {
                val continuation = first as CancellableContinuationImpl<Unit>
                val handlerContext = second as HandlerContext
                HandlerContext.C
                continuation.D(Unit, handlerContext)
            }
            else -> {
                val owner = first as c1
                owner.w.a(second as r1)
            }
        }
    }
}
