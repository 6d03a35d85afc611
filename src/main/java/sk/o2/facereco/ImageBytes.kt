package sk.o2.facereco

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * A JPEG image as sent to the face recognition backend.
 */
class ImageBytes(val bytes: ByteArray)

/**
 * Scales the bitmap by [scale] and compresses it to JPEG, lowering the quality until the result
 * fits into [sizeLimit] bytes (or the lowest quality is reached).
 */
fun Bitmap.toImageBytes(scale: Double, sizeLimit: Int): ImageBytes {
    val scaled = if (scale == 1.0) this else Bitmap.createScaledBitmap(
        this,
        (width * scale).toInt().coerceAtLeast(1),
        (height * scale).toInt().coerceAtLeast(1),
        true,
    )
    var quality = 95
    while (true) {
        val bytes = ByteArrayOutputStream().use {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, it)
            it.toByteArray()
        }
        if (bytes.size <= sizeLimit || quality <= 10) return ImageBytes(bytes)
        quality -= 10
    }
}
