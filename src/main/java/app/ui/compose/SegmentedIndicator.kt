/*
 * Draws a horizontal run of segmentCount rounded bars into a DrawScope, placed side by side from x
 * = 0 and centered on one y taken from R1. The bar at activeIndex shrinks by a busy amount and the
 * next bar grows by the same amount, while their colors use the weights 1 - fraction and fraction.
 * At fraction 1 the active bar has the trackStart width and the next bar has the trackEnd width.
 * The constructor used fixes kind, and kind changes only how each bar's path is obtained.
 */
package app.ui.compose

import androidx.compose.ui.geometry.RoundRectKt
import androidx.compose.ui.graphics.AndroidPath_androidKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import sk.o2.radost.base.composables.indicatorPath

// Draws a row of rounded segments: the active one shrinks and the following one grows by fraction.
// Kind 0 builds a new path for every segment, kind 1 reuses the shared indicator path.
class SegmentedIndicator : Function1<DrawScope, Unit> {
    /**
     * The constructor whose first parameter is a Float sets this to 1, and the one starting with
     * segmentCount sets it to 0, so swapping argument order at a call site switches the kind.
     */
    val kind: Int
    /**
     * This is the share of width handed from activeIndex to the next bar: 0 leaves the active bar
     * at the full trackEnd width, and 1 leaves it at the trackStart width.
     */
    val fraction: Float
    val trackEnd: Float
    val trackStart: Float
    val segmentCount: Int
    val activeIndex: Int
    val inactiveColor: Long
    val activeColor: Long
    /**
     * When this is larger than segmentCount - 1, bar 0 takes the growing role; with four bars, 3.5
     * > 3 qualifies.
     */
    val wrapThreshold: Float
    val barHeight: Float
    val spacing: Float

    constructor(
        fraction: Float,
        trackEnd: Float,
        trackStart: Float,
        segmentCount: Int,
        activeIndex: Int,
        inactiveColor: Long,
        activeColor: Long,
        wrapThreshold: Float,
        barHeight: Float,
        spacing: Float,
    ) {
        kind = 1
        this.fraction = fraction
        this.trackEnd = trackEnd
        this.trackStart = trackStart
        this.segmentCount = segmentCount
        this.activeIndex = activeIndex
        this.inactiveColor = inactiveColor
        this.activeColor = activeColor
        this.wrapThreshold = wrapThreshold
        this.barHeight = barHeight
        this.spacing = spacing
    }

    constructor(
        segmentCount: Int,
        fraction: Float,
        trackEnd: Float,
        trackStart: Float,
        activeIndex: Int,
        inactiveColor: Long,
        activeColor: Long,
        wrapThreshold: Float,
        barHeight: Float,
        spacing: Float,
    ) {
        kind = 0
        this.segmentCount = segmentCount
        this.fraction = fraction
        this.trackEnd = trackEnd
        this.trackStart = trackStart
        this.activeIndex = activeIndex
        this.inactiveColor = inactiveColor
        this.activeColor = activeColor
        this.wrapThreshold = wrapThreshold
        this.barHeight = barHeight
        this.spacing = spacing
    }

    /**
     * Each call restarts at left = 0, so nothing carries over between calls except the fields.
     */
    override fun invoke(drawScope: DrawScope) {
        // corner radius of 50 x 50, packed as two float bit patterns
        val radius = (50f.toRawBits().toLong() shl 32) or (50f.toRawBits().toLong() and 0xffffffffL)
        when (kind) {
            0 -> {
                // centerY is the low 32 bits of R1 read back as a float, and every bar spans half
                // its height above and below it.
                val centerY = Float.fromBits((drawScope.R1() and 0xffffffffL).toInt())
                var left = 0f
                repeat(segmentCount) { index ->
                    val busy = (drawScope.K1(trackEnd) - drawScope.K1(trackStart)) * fraction
                    val (width, color) = when {
                        // This case is tested first, so when activeIndex is 0 and the wrap test
                        // also holds, bar 0 shrinks instead of growing.
                        index == activeIndex -> {
                            drawScope.K1(trackEnd) - busy to Color(ColorKt.h(1f - fraction, inactiveColor, activeColor).toULong())
                        }
                        // index - 1 == activeIndex can never match bar 0, so bar 0 reaches the
                        // growing role only through the wrapThreshold test.
                        index - 1 == activeIndex || (index == 0 && wrapThreshold > segmentCount - 1) -> {
                            drawScope.K1(trackStart) + busy to Color(ColorKt.h(fraction, inactiveColor, activeColor).toULong())
                        }
                        else -> {
                            // Every other bar keeps the trackStart width and inactiveColor,
                            // whatever fraction is.
                            drawScope.K1(trackStart) to Color(inactiveColor.toULong())
                        }
                    }
                    val height = drawScope.K1(barHeight)
                    val rect = RoundRectKt.b(left, centerY - height / 2, left + width, centerY + height / 2, radius)
                    // A new path is made for each bar, so no path content carries from one bar to
                    // the next.
                    val path = AndroidPath_androidKt.a()
                    Path.s(path, rect)
                    DrawScope.K(drawScope, path, color.value.toLong(), 0f, null, 60)
                    // left also gains a trailing gap after the last bar, so the drawn extent is
                    // the sum of the widths plus segmentCount - 1 gaps.
                    left += width + drawScope.K1(spacing)
                }
            }
            else -> {
                val centerY = Float.fromBits((drawScope.R1() and 0xffffffffL).toInt())
                // busy is computed once outside the loop here, and it gives the same values as
                // kind 0.
                val busy = (drawScope.K1(trackEnd) - drawScope.K1(trackStart)) * fraction
                var left = 0f
                repeat(segmentCount) { index ->
                    val (width, color) = when {
                        index == activeIndex -> {
                            drawScope.K1(trackEnd) - busy to Color(ColorKt.h(1f - fraction, inactiveColor, activeColor).toULong())
                        }
                        index - 1 == activeIndex || (index == 0 && wrapThreshold > segmentCount - 1) -> {
                            drawScope.K1(trackStart) + busy to Color(ColorKt.h(fraction, inactiveColor, activeColor).toULong())
                        }
                        else -> {
                            drawScope.K1(trackStart) to Color(inactiveColor.toULong())
                        }
                    }
                    val height = drawScope.K1(barHeight)
                    // indicatorPath is shared, so it must be reset before each bar; without the
                    // reset, earlier bars' rectangles would stay in the path and be filled again
                    // in each later bar's color.
                    val path = indicatorPath
                    path.reset()
                    Path.s(path, RoundRectKt.b(left, centerY - height / 2, left + width, centerY + height / 2, radius))
                    DrawScope.K(drawScope, path, color.value.toLong(), 0f, null, 60)
                    left += width + drawScope.K1(spacing)
                }
            }
        }
    }
}
