/*
 * Draws one vertical stroke down the canvas's horizontal centre, as wide as the canvas, and can be
 * passed as a DrawScope lambda wherever a draw block is expected.
 */
package sk.o2.radost.user.payment.transactions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class CanvasLineDrawer(
    private val color: Color,
    private val roundedStart: Boolean,
    private val roundedEnd: Boolean
) :
    DrawScope.() -> Unit {
    override fun invoke(canvas: DrawScope) {
        with(canvas) {
            // The start y is 22dp from the top when roundedStart is set, otherwise the top edge.
            val padding = if (roundedStart) 22.dp.toPx() else 0f
            // The end y is 22dp when roundedEnd is set, otherwise the full height; for example, a
            // 100px-tall canvas gives an end of y=100.
            val paddingEnd = if (roundedEnd) 22.dp.toPx() else size.height
            drawLine(
                color = color,
                start = Offset(x = size.width / 2, y = padding),
                end = Offset(x = size.width / 2, y = paddingEnd),
                strokeWidth = size.width,
            )
        }
    }
}
