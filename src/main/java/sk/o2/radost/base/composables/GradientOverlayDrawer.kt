/*
 * Draws the node's own content and then paints a linear gradient rectangle over it, with the given
 * top-left offset and height and the full drawing width, as a lambda of the shape that
 * drawWithContent takes.
 */
package sk.o2.radost.base.composables

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class GradientOverlayDrawer(
    private val gradient: LinearGradient,
    private val offset: Offset,
    private val height: Float
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            // Content is drawn first so the gradient lies on top of it. Reversing the two calls
            // would hide the gradient under the content.
            drawContent()
            drawRect(
                brush = gradient,
                topLeft = offset,
                size = Size(width = size.width, height)
            )
        }
    }
}
