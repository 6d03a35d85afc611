/*
 * Runs one of many small deferred actions, chosen by an integer code, on one target object. The
 * code given at construction selects a branch in run(), and that branch casts the stored target to
 * the type it expects and calls into it. Callers must pair each code with a target of the matching
 * type. Every branch casts without checking, so a mismatch throws ClassCastException when the task
 * runs, not when it is created. No state is kept between runs, and each branch reads or changes
 * only its own target and static values.
 */
package app.tasks

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Trace

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.f_2
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.collection.MutableIntList
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector

import com.bluelinelabs.conductor.Router
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.common.util.concurrent.ListenableFuture
import com.bribetra.dot.detection.d2
import com.opensignal.ATo
import com.opensignal.ATu4
import com.opensignal.ATy6
import com.opensignal.ATz6
import com.opensignal.ATz7
import com.opensignal.T2
import com.opensignal.sdk.data.task.JobSchedulerTaskExecutorService
import com.opensignal.sdk.data.task.KeepAliveJobService
import com.opensignal.sdk.data.task.TaskSdkService
import com.opensignal.sdk.domain.OpensignalSdk
import com.opensignal.x2

import kotlin.jvm.internal.Intrinsics

/**
 * Runs one of several deferred actions on [target], chosen by [dispatchType].
 */
class DispatchRunnable(@JvmField val dispatchType: Int, @JvmField val target: Any) : Runnable {
    /**
     * Each call takes exactly one branch. Codes 0 through 20 have their own branches, and any
     * other value, including a negative one, falls into the Camera2CameraControl branch at the
     * end.
     */
    override fun run() {
        when (dispatchType) {
            0 -> {
                val holder = (target as d2).N
                // When N is set, the nested call chain runs and the branch returns early.
                // Otherwise it ends by throwing the uninitialized-property exception, so a null N
                // always fails the run.
                if (holder != null) {
                    holder.w.w.b().a()
                    return
                }
                // Encoded property name for the uninitialized-property error
                val seed = Integer.parseInt("-66")
                Intrinsics.throwUninitializedPropertyAccessException(
                    intArrayOf(
                        175, 163, 169, 176, 171, 168, 135, 187, 167, 142, 171, 184, 167, 176,
                        167, 181, 181, 133, 177, 176, 182, 180, 177, 174, 174, 167, 180
                    ).map { (seed + it).toByte() }.toByteArray().decodeToString()
                )
            }
            1 -> {
                (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            }
            2 -> {
                (target as CameraStateRegistry.OnConfigureAvailableListener).onConfigureAvailable()
            }
            3 -> {
                (target as ListenableFuture<*>).cancel(true)
            }
            4 -> {
                val runnable = target as Runnable
                // This raises the priority of the calling thread before the wrapped task runs. The
                // new priority stays on the thread after run returns, which affects whatever that
                // thread executes next.
                android.os.Process.setThreadPriority(-16)
                runnable.run()
            }
            5 -> {
                (target as CallbackToFutureAdapter.Completer<Any?>).b(null)
            }
            6 -> {
                val processor = target as DualSurfaceProcessor
                // B is set to true before c() is called, so c() already sees the flag set.
                processor.B = true
                processor.c()
            }
            7 -> {
                (target as DualSurfaceProcessorNode).d?.values?.forEach { it.c() }
            }
            8 -> {
                RippleHostView.a(target as RippleHostView)
            }
            9 -> {
                val view = target as AndroidComposeView
                view.Z0 = false
                // Z0 is cleared first. R0 must be non-null here, or the !! operator throws
                // NullPointerException.
                val hoverEvent = view.R0!!
                // The value 10 is MotionEvent.ACTION_HOVER_EXIT. If the stored event has any other
                // masked action, the branch throws instead of dispatching it.
                if (hoverEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.c0(hoverEvent)
            }
            10 -> {
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                val contentChangeTypes: MutableIntList = AndroidComposeViewAccessibilityDelegateCompat.Q
                // Each step runs inside its own trace section, and a finally block ends that
                // section even when the step throws, so the sections stay balanced. Layout runs
                // before the semantics check.
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.d.a(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.n()
                } finally {
                    Trace.endSection()
                }
                // L is cleared only after both steps complete. An exception in either step leaves
                // L unchanged.
                delegate.L = false
            }
            11 -> {
                val owner = target as ProcessLifecycleOwner
                val lifecycleRegistry: LifecycleRegistry = owner.B
                // ON_PAUSE is sent only when x is 0, and y records that it was sent. ON_STOP also
                // requires w to be 0 and y to be true, so a stop is never sent while y is false.
                if (owner.x == 0) {
                    owner.y = true
                    lifecycleRegistry.f(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.w == 0 && owner.y) {
                    lifecycleRegistry.f(Lifecycle.Event.ON_STOP)
                    owner.z = true
                }
            }
            12 -> {
                DefaultAnalyticsCollector.R(target as DefaultAnalyticsCollector)
            }
            13 -> {
                (target as Router).v()
            }
            14 -> {
                val initializer = target as WorkInitializer
                // The initializer is wrapped in a new f_2 built with selector 8, and that wrapper
                // is handed to d.b.
                initializer.d.b(f_2(8, initializer))
            }
            15 -> {
                AnalyticsCollector.H(target as AnalyticsCollector)
            }
            16 -> {
                MaterialButton.a(target as MaterialButton)
            }
            17 -> {
                (target as CarouselLayoutManager).d1()
            }
            18 -> {
                val context = target as Context
                val intentFilter: IntentFilter = ATz6.z
                val locator: ATu4 = T2.U4
                locator.Q()
                val bundle = Bundle()
                // The bundle is tagged with RESCHEDULE_TASKS before the executor is chosen, so
                // both paths receive the same extras.
                ATy6.b(bundle, ATo.RESCHEDULE_TASKS)
                // The locator is set up with the Application context before B0() is queried. The
                // cast throws if the application context is not an Application.
                locator.G(context.applicationContext as Application)
                // When B0().e() is true, the bundle goes through the job-scheduler executor.
                // Otherwise TaskSdkService is started directly with the bundle attached as intent
                // extras.
                if (locator.B0().e()) {
                    val jobSchedulerValue = JobSchedulerTaskExecutorService.x
                    JobSchedulerTaskExecutorService.ATee.a(context, bundle)
                } else {
                    val taskServiceValue = TaskSdkService.w
                    val intent = Intent(context, TaskSdkService::class.java)
                    intent.putExtras(bundle)
                    context.startService(intent)
                }
            }
            19 -> {
                (target as ATz7).e()
            }
            20 -> {
                val context: Context = target as KeepAliveJobService
                val keepAliveValue = KeepAliveJobService.w
                // The stored "sdk_secret" value is read with a null default. Nothing further
                // happens unless that value exists and the static flag OpensignalSdk.a is true.
                val sdkSecret: String? = T2.U4.h0().a.f("sdk_secret", null)
                if (sdkSecret != null) {
                    val applicationContext = context.applicationContext
                    if (OpensignalSdk.a) {
                        x2.a(applicationContext, sdkSecret)
                    }
                }
            }
            else -> {
                // The fallback completes the pending completer g with null and then clears it. A
                // second run therefore finds null and does nothing, and the completer is never
                // completed twice.
                val control = target as Camera2CameraControl
                val completer = control.g
                if (completer != null) {
                    completer.b(null)
                    control.g = null
                }
            }
        }
    }
}
