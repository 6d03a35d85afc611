/*
 * Reads barcodes out of CameraX frames with an ML Kit scanner whose lifecycle is tied to the
 * controller's. process wraps each frame, with its rotation, as an InputImage and suspends on the
 * detector task through awaitProcess. It then picks a barcode: with overlay properties, the first
 * one whose box, mapped into overlay coordinates by ImageToOverlayTranslator, lies wholly inside
 * the viewfinder rectangle; without them, the first one found. The frame is closed on every exit
 * path.
 */
package sk.o2.radost.order.barcodescanner.processing

import android.annotation.SuppressLint
import android.graphics.RectF

import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import sk.o2.radost.onboarding.view.CameraOverlayProperties
import sk.o2.radost.order.barcodescanner.BarcodeScannerController

class BarcodeProcessorImpl(
    controller: BarcodeScannerController,
    private val barcodeDetector: BarcodeScanner,
) : BarcodeProcessor {
    init {
        // Registering the detector as a lifecycle observer lets the controller's lifecycle close
        // it, so it needs no manual close here.
        controller.lifecycle.addObserver(barcodeDetector)
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    suspend fun process(imageProxy: ImageProxy, overlayProperties: CameraOverlayProperties?): String? {
        try {
            // A proxy with no backing media image yields null, and the finally block still closes
            // the proxy.
            val image = imageProxy.image ?: return null
            val mediaImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)
            // A null result list also yields null; a failed detector task is rethrown from the
            // suspension instead.
            val result = barcodeDetector.awaitProcess(mediaImage) ?: return null
            return if (overlayProperties != null) {
                // A new translator is built per frame because scale and offset depend on this
                // frame's size and crop rect.
                result.findBarcodeInRect(
                    overlayProperties.viewFinderRect,
                    imageToOverlayTranslator = ImageToOverlayTranslator(imageProxy, overlayProperties)
                )
            } else {
                result.firstOrNull()
            }?.rawValue
        } finally {
            // Closing in finally also runs on exceptions and coroutine cancellation, which
            // releases the frame so CameraX can deliver the next one.
            imageProxy.close()
        }
    }

    private companion object {
        /**
         * An extended version of mlkit 'process' method that uses coroutines, instead of raw Google tasks.
         * */
        suspend fun BarcodeScanner.awaitProcess(image: InputImage): List<Barcode>? {
            // A closed detector, or an image smaller than 32 pixels, yields a failed task rather
            // than throwing here.
            return suspendCancellableCoroutine { cont ->
                process(image)
                    .addOnSuccessListener { cont.resume(it) }
                    .addOnFailureListener { cont.resumeWithException(it) }
            }
        }

        /**
         * Keeps detector order and returns the first match; a barcode without a bounding box never
         * matches.
         */
        fun List<Barcode>.findBarcodeInRect(
            viewFinderRect: RectF,
            imageToOverlayTranslator: ImageToOverlayTranslator
        ): Barcode? {
            return firstOrNull { barcode ->
                barcode.boundingBox?.let { boundingBox ->
                    val rectF = RectF(boundingBox)
                    // map the bounding box from camera image coordinates to overlay coordinates
                    val translatedRect = RectF(
                        rectF.left * imageToOverlayTranslator.scaleX - imageToOverlayTranslator.offsetX,
                        rectF.top * imageToOverlayTranslator.scaleY - imageToOverlayTranslator.offsetY,
                        rectF.right * imageToOverlayTranslator.scaleX - imageToOverlayTranslator.offsetX,
                        rectF.bottom * imageToOverlayTranslator.scaleY - imageToOverlayTranslator.offsetY
                    )
                    // contains requires all four edges inside, so a partly visible code is
                    // rejected; for example, with scale 2 and offset 10, a box edge at 50 maps to
                    // 50*2-10 = 90.
                    viewFinderRect.contains(translatedRect)
                } ?: false
            }
        }
    }
}
