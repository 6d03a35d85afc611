package sk.o2.radost

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.SemanticsNodeInteraction
import kotlin.math.pow

/**
 * The contrast ratio (as WCAG counts it, 1 to 21) between the lightest and the darkest pixel drawn where
 * the node is, in its own window (a sheet's too): about 1 when a text is drawn in its background's colour.
 * Needs Robolectric's native graphics.
 */
fun SemanticsNodeInteraction.drawnContrast(): Double {
    val node = fetchSemanticsNode()
    val window = (node.root as ViewRootForTest).view.rootView
    val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
    val bounds = node.boundsInWindow
    val (left, top) = bounds.left.toInt().coerceAtLeast(0) to bounds.top.toInt().coerceAtLeast(0)
    val width = bounds.right.toInt().coerceAtMost(bitmap.width) - left
    val height = bounds.bottom.toInt().coerceAtMost(bitmap.height) - top
    val pixels = IntArray(width * height).also { bitmap.getPixels(it, 0, width, left, top, width, height) }
    val luminances = pixels.map { pixel ->
        val (r, g, b) = listOf(16, 8, 0).map { shift ->
            val c = (pixel shr shift and 0xff) / 255.0
            if (c <= 0.03928) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)
        }
        0.2126 * r + 0.7152 * g + 0.0722 * b
    }
    return (luminances.max() + 0.05) / (luminances.min() + 0.05)
}
