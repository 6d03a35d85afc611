package sk.o2.radost

import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.captureToImage
import kotlin.math.pow

/**
 * The contrast ratio (as WCAG counts it, 1 to 21) between the lightest and the darkest pixel drawn where
 * the node is: about 1 when a text is drawn in its background's colour. Needs Robolectric's native graphics.
 */
fun SemanticsNodeInteraction.drawnContrast(): Double {
    val bitmap = captureToImage().asAndroidBitmap()
    val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    val luminances = pixels.map { pixel ->
        val (r, g, b) = listOf(16, 8, 0).map { shift ->
            val c = (pixel shr shift and 0xff) / 255.0
            if (c <= 0.03928) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)
        }
        0.2126 * r + 0.7152 * g + 0.0722 * b
    }
    return (luminances.max() + 0.05) / (luminances.min() + 0.05)
}
