/*
 * Defers camera start-up until the provider is available. First it switches the preview to
 * COMPATIBLE mode. Then it requests the ProcessCameraProvider and registers a
 * CameraProviderListener to do the binding on the main thread.
 */
package sk.o2.radost.order.barcodescanner

import android.app.Activity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineDispatcher

/** Starts the camera once [previewView] is about to be drawn. */
class CameraStartRunnable(
    private val previewView: PreviewView,
    private val binding: BarcodeScannerViewBinding,
    private val activity: Activity,
    private val dispatcher: CoroutineDispatcher,
) : Runnable {

    override fun run() {
        // The mode is set before any use case is bound to the preview surface.
        binding.previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)
        // The listener runs on the main executor after the provider future finishes.
        cameraProviderFuture.addListener(
            CameraProviderListener(cameraProviderFuture, binding, activity, dispatcher),
            ContextCompat.getMainExecutor(activity)
        )
    }
}
