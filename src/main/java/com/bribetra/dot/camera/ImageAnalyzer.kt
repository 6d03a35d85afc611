/*
 * Contract for a CameraX frame analyzer that also receives tilt readings, per-capture camera
 * results and a start request, and that exposes its own executor.
 */
package com.bribetra.dot.camera

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.core.ImageAnalysis
import com.bribetra.dot.core.geometry.TiltAngles
import java.util.concurrent.Executor

interface ImageAnalyzer : ImageAnalysis.Analyzer {

    val analysisExecutor: Executor

    fun awaitStarting()

    fun onTiltSensorChanged(tiltAngles: TiltAngles)

    fun onCaptureResult(result: TotalCaptureResult)
}
