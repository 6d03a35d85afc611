/*
 * Base analyzer that keeps the latest tilt angles and capture result, storing them only while its
 * lifecycle reports running, for subclasses to read. awaitStarting registers onStartingFinished
 * with the lifecycle and flags a start request.
 */
package com.bribetra.dot.camera

import android.hardware.camera2.TotalCaptureResult
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import com.bribetra.dot.core.geometry.TiltAngles
import java.util.concurrent.ExecutorService

abstract class UiComponentImageAnalyzer(
    val lifecycle: DefaultImageAnalyzerLifecycle,
    val lifecycleScope: LifecycleCoroutineScopeImpl,
    override val analysisExecutor: ExecutorService
) : ImageAnalyzer {

    @Volatile
    var captureResult: TotalCaptureResult? = null

    @Volatile
    var tiltAngles: TiltAngles? = null

    override fun awaitStarting() {
        // Holding the lifecycle's lock sets the callback and the request flag together for any
        // code that also locks on it.
        synchronized(lifecycle) {
            lifecycle.onStartingFinished = ::onStartingFinished
            lifecycle.isStartingRequested.set(true)
        }
    }

    override fun onTiltSensorChanged(tiltAngles: TiltAngles) {
        if (lifecycle.isRunning.get()) {
            this.tiltAngles = tiltAngles
        }
    }

    override fun onCaptureResult(result: TotalCaptureResult) {
        if (lifecycle.isRunning.get()) {
            this.captureResult = result
        }
    }

    abstract fun onStartingFinished()
}
