/*
 * Draws a pager indicator as a row of rounded dots on a Canvas. While the pager scrolls, the
 * current page's dot narrows and fades and the next dot widens and brightens by the same fraction.
 * After the last page, the first dot is the one that grows.
 */
@file:JvmName("HorizontalIndicatorKt")

package sk.o2.radost.intro.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalIndicator(
    modifier: Modifier,
    pagerState: PagerState,
    activeColor: Color,
    inactiveColor: Color,
    pageCount: Int,
) {
    val dotWidthPx = 8f
    val paddingPx = 20f
    // Scroll position as a float in [0, pageCount); a negative offset wraps, so page 0 with offset
    // -0.25 over 3 pages gives 2.75. pageCount must be above zero, or the Int remainder throws.
    val indicatorSelectedIndex = (pagerState.currentPage % pageCount + pagerState.currentPageOffsetFraction).mod(pageCount.toFloat())
    val indicatorOffset = indicatorSelectedIndex % 1
    val indicatorSelectedIndexCoerced = indicatorOffset.coerceIn(0f, 1f)
    // The integer part picks the shrinking dot, and the fraction (0.75 above) drives both its
    // width and its color blend.
    val selectedIndicatorIndex = indicatorSelectedIndex.toInt()
    // Fits the row at rest: one 20 dp dot, the other dots at 8 dp, and an 8 dp gap after each dot,
    // so 3 pages give 60 dp.
    val indicatorWidth =
        ((dotWidthPx * pageCount) + ((dotWidthPx * (pageCount - 1)) + paddingPx)).dp
    Canvas(modifier.width(indicatorWidth)) {
        val width = dotWidthPx.dp.toPx()
        val padding = paddingPx.dp.toPx()
        val height = dotWidthPx.dp.toPx()
        val cx = 0f
        val cy = size.height / 2

        var shift = 0f

        for (i in 0 until pageCount) {
            // At fraction 0.25 the selected dot is 20 - 0.25·12 = 17 dp wide and its color is
            // three quarters of the way to the active color.
            val (currentWidth, currentColor) = if (i == selectedIndicatorIndex) {
                Pair(
                    padding - (indicatorSelectedIndexCoerced * (padding - width)),
                    lerp(
                        start = inactiveColor,
                        stop = activeColor,
                        fraction = 1 - indicatorSelectedIndexCoerced,
                    )
                )
            } else {
                // The following indicator grows while the selected one shrinks; past the last page the first one grows.
                if (i - 1 == selectedIndicatorIndex ||
                    (i == 0 && indicatorSelectedIndex > pageCount - 1)
                ) {
                    // Gains what the selected dot loses, so the two dots always add up to 28 dp.
                    Pair(
                        width + (indicatorSelectedIndexCoerced * (padding - width)),
                        lerp(
                            start = inactiveColor,
                            stop = activeColor,
                            fraction = indicatorSelectedIndexCoerced,
                        )
                    )
                } else {
                    Pair(width, inactiveColor)
                }
            }

            drawPath(
                path = Path().apply {
                    addRoundRect(
                        RoundRect(
                            left = cx + shift,
                            top = cy - (height / 2),
                            right = cx + currentWidth + shift,
                            bottom = cy + (height / 2),
                            cornerRadius = CornerRadius(50f)
                        )
                    )
                },
                color = currentColor,
            )
            // Moves past this dot plus a one-dot gap.
            shift += width + currentWidth
        }
    }
}
