package sk.o2.facereco.biometriccheck

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Decodes a base64 encoded image of the backend; null when it holds no image.
 */
internal fun decodeBitmap(image: String): Bitmap? {
    val bytes = Base64.decode(image, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
