/*
 * Paints a smooth notch hanging from the top edge of the draw area in color. The path runs along y
 * = 0, dips through four cubic segments to a rounded tip at the horizontal centre, and returns to
 * y = 0. Because the straight runs enclose no area, only the notch is filled: 2 × curveDepth wide
 * and curveHeight deep.
 */
package app.dashboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import sk.o2.radost.user.dashboard.composables.curvedHeaderPath

internal class CurvedHeaderDrawLambda(val curveDepth: Float, val curveHeight: Float, val color: Color) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val halfWidth = width / 2f
        val topLeft = Offset(0f, 0f)

        val topLeftCurve = Offset(halfWidth - curveDepth, 0f)
        val topMiddle = Offset(halfWidth, curveHeight)
        val topRightCurve = Offset(halfWidth + curveDepth, 0f)
        val topRight = Offset(width, 0f)

        // The path object is shared across invocations, so it is cleared first; otherwise each
        // draw would append to the previous outline.
        curvedHeaderPath.reset()
        val curveOffset = curveDepth * 0.4f
        // Example: width 400, curveDepth 100 and curveHeight 60 give edge points at x = 100 and
        // 300, tip (200, 60), shoulders (160, 30) and (240, 30), shoulderHandle 26 and tipHandle
        // 4.
        val middleOffsetY = (topLeftCurve.y + topMiddle.y) * .5f
        // Points halfway down the curve on each side of the middle
        val leftShoulder = Offset(topMiddle.x - curveOffset, topLeftCurve.y - topLeft.y + middleOffsetY)
        val rightShoulder = Offset(topMiddle.x + curveOffset, topRightCurve.y - topLeft.y + middleOffsetY)
        // Control point distances: wide at the shoulders, narrow at the tip
        val shoulderHandle = curveDepth * 0.26f
        val tipHandle = curveDepth * 0.04f
        with(curvedHeaderPath) {
            moveTo(topLeft.x, topLeft.y)

            lineTo(topLeftCurve.x, topLeftCurve.y)
            cubicTo(
                topLeftCurve.x + shoulderHandle,
                topLeftCurve.y,
                leftShoulder.x - shoulderHandle,
                topLeftCurve.y,
                leftShoulder.x,
                leftShoulder.y
            )
            // The first control point mirrors the previous segment's last one through the
            // shoulder, which keeps the join smooth, as (134, 0) and (186, 60) do around (160,
            // 30). The tip is reached and left horizontally.
            cubicTo(
                leftShoulder.x + shoulderHandle,
                topMiddle.y,
                topMiddle.x - tipHandle,
                topMiddle.y,
                topMiddle.x,
                topMiddle.y
            )
            cubicTo(
                topMiddle.x + tipHandle,
                topMiddle.y,
                rightShoulder.x - shoulderHandle,
                topMiddle.y,
                rightShoulder.x,
                rightShoulder.y
            )
            cubicTo(
                rightShoulder.x + shoulderHandle,
                topRightCurve.y,
                topRightCurve.x - shoulderHandle,
                topRightCurve.y,
                topRightCurve.x,
                topRightCurve.y
            )
            lineTo(topRight.x, topRight.y)

            close()
        }

        scope.drawPath(curvedHeaderPath, color)
    }
}
