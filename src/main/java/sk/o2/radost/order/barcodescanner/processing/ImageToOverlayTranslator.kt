/*
 * Derives the scale and offset that findBarcodeInRect applies to map a box from camera image
 * coordinates onto the overlay view. The scale is the view size over the crop rect size, and the
 * offset is half the margin between the full image and its crop.
 */
package sk.o2.radost.order.barcodescanner.processing

import android.annotation.SuppressLint

import androidx.camera.core.ImageProxy

import sk.o2.radost.onboarding.view.CameraOverlayProperties

@SuppressLint("UnsafeExperimentalUsageError")
class ImageToOverlayTranslator(imageProxy: ImageProxy, overlayProperties: CameraOverlayProperties) {
    var scaleX = 1f
    var scaleY = 1f
    val offsetX: Float
    val offsetY: Float

    init {
        val viewWidth = overlayProperties.width
        val viewHeight = overlayProperties.height
        val imageWidth = imageProxy.width.toFloat()
        val imageHeight = imageProxy.height.toFloat()
        val croppedRect = imageProxy.cropRect
        val croppedWidth = croppedRect.width()
        val croppedHeight = croppedRect.height()
        scaleX = 1f
        scaleY = 1f
        // Both sides are portrait, so the axes line up; for example, a 1080x1920 view over a
        // 720x1280 crop gives a scale of 1.5 on both axes.
        if (viewWidth <= viewHeight && croppedWidth <= croppedHeight) {
            scaleX = viewWidth / croppedWidth
            scaleY = viewHeight / croppedHeight
            offsetX = (imageWidth - croppedWidth) / 2
            offsetY = (imageHeight - croppedHeight) / 2
        } else {
            // Otherwise the crop height is paired with the view width and the crop width with the
            // view height, and the image axes for the offsets are swapped to match.
            scaleX = viewWidth / croppedHeight
            scaleY = viewHeight / croppedWidth
            offsetX = (imageHeight - croppedHeight) / 2
            offsetY = (imageWidth - croppedWidth) / 2
        }
    }
}
