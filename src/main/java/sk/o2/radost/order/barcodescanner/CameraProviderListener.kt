/*
 * Runs once the camera provider future completes and binds a back-camera preview and frame
 * analysis to the controller's lifecycle. The preview draws into previewView. Analysis frames go
 * to BarcodeAnalyzer on the given dispatcher. Both use cases share the preview's viewport, so
 * analysed frames match what the user sees.
 */
package sk.o2.radost.order.barcodescanner

import android.app.Activity
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asExecutor
import sk.o2.logger.LOG
import sk.o2.text.Texts
import android.util.Size

class CameraProviderListener(
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val binding: BarcodeScannerViewBinding,
    private val activity: Activity,
    private val dispatcher: CoroutineDispatcher,
) : Runnable {
    override fun run() {
        // This runs as the future's listener, so the result is already available here; if the
        // future failed, get throws outside the try block below.
        val cameraProvider = cameraProviderFuture.get()
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)

        // STRATEGY_KEEP_ONLY_LATEST drops older frames while analysis is busy, so a slow analyzer
        // never builds a backlog.
        val imageAnalysis = ImageAnalysis.Builder()
            .setDefaultResolution(Size(960, 1280))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        imageAnalysis.setAnalyzer(dispatcher.asExecutor(), BarcodeAnalyzer(binding))

        // With no viewport, nothing is bound and no error is shown.
        val viewPort = binding.previewView.viewPort ?: return
        val useCaseGroup = UseCaseGroup.Builder()
            .setViewPort(viewPort)
            .addUseCase(preview)
            .addUseCase(imageAnalysis)
            .build()
        try {
            // Existing use cases are unbound before binding, so calling run again replaces the
            // previous camera session rather than adding to it.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(binding.controller, cameraSelector, useCaseGroup)
        } catch (e: Exception) {
            LOG.recordThrowable(e)
            Toast.makeText(activity, Texts.getText(R.string.camera_start_failure), Toast.LENGTH_LONG).show()
        }
    }
}
