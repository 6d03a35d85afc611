/*
 * Hands each camera frame to the binding's listener along with the current overlay properties, so
 * the listener does the actual frame processing.
 */
package sk.o2.radost.order.barcodescanner

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

class BarcodeAnalyzer(
    private val binding: BarcodeScannerViewBinding,
) : ImageAnalysis.Analyzer {

    override fun analyze(image: ImageProxy) {
        val listener = binding.listener
        val overlayProperties = binding.cameraOverlay.overlayProperties
        listener.processImage(image, overlayProperties)
    }
}
