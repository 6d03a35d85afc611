/*
 * Draws a full-width, 21dp-tall canvas header whose shape and fill come from
 * CurvedHeaderDrawLambda, given the curve sizes in pixels and the color.
 */
package sk.o2.radost.user.dashboard.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import app.dashboard.CurvedHeaderDrawLambda

val curvedHeaderPath = Path()

@Composable
fun TransparentCurvedHeader(
    modifier: Modifier,
    color: Color,
) {
    val density = LocalDensity.current
    // Density converts dp to pixels for drawing. For example, at density 2.0 the depth is 160px
    // and the height is 42px, and the height matches the canvas height.
    val actualCurveDepth = with(density) { 80.dp.toPx() }
    val actualCurveHeight = with(density) { 21.dp.toPx() }
    Canvas(
        modifier.fillMaxWidth().height(21.dp),
        onDraw = {
            CurvedHeaderDrawLambda(
                curveDepth = actualCurveDepth,
                curveHeight = actualCurveHeight,
                color = color,
            ).invoke(this)
        }
    )
}

