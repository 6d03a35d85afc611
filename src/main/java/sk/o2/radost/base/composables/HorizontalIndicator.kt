/*
 * Draws a row of pill-shaped page dots for a pager. The active dot is wider, and its width and
 * color slide toward the next dot as the pager scrolls. The page position, including the scroll
 * fraction, is folded into 0 until count and then split into a whole index and a progress
 * fraction. Those values key the remembered Canvas draw lambda, and the page index is also exposed
 * to accessibility as a progress bar range.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

/**
 * One Path is reused for every dot of every indicator, and it is reset before each dot is added.
 */
private val path = Path()

@Composable
fun HorizontalIndicator(
    modifier: Modifier,
    pagerState: PagerState,
    activeColor: Color,
    inactiveColor: Color,
    semanticsState: HorizontalPagerSemanticsState? = null,
) {
    // A semantics page count, when given, overrides the pager's own count. The count must be at
    // least 1 because it is used as a divisor below.
    val count = semanticsState?.pageCount ?: pagerState.pageCount
    val inactiveRadius = 8.dp
    val activeWidth = 20.dp
    // For example, count 3 gives 20 + 2×8 + 3×8 = 60 dp. That covers one active pill, two dots and
    // a gap after each of the three items.
    val totalWidth = activeWidth.plus(inactiveRadius * (count - 1)).plus(count * inactiveRadius)

    val currentPage = pagerState.currentPage
    val normalizedPage = currentPage.rem(count)

    // Wraps the position into 0 until count. For example, page 5 of 3 with offset 0.4 gives 2.4,
    // and page 0 with offset -0.3 gives 2.7, because mod keeps the result non-negative.
    val positionWithFraction = pagerState.currentPageOffsetFraction.plus(normalizedPage).mod(count.toFloat())
    val progress = positionWithFraction.rem(1f).coerceIn(minimumValue = 0f, maximumValue = 1f)
    // Truncating the non-negative position gives the dot being left. For example, 2.7 yields index
    // 2 with progress 0.7.
    val currentIndex = positionWithFraction.toInt()

    val semanticsProperties: SemanticsPropertyReceiver.() -> Unit = remember(semanticsState, pagerState, count) {
        {
            progressBarRangeInfo = ProgressBarRangeInfo(
                current = (pagerState.currentPage % count).toFloat(),
                range = 0f..(count - 1).toFloat(),
            )
        }
    }
    val updatedAccessibilityModifier = modifier.semantics(mergeDescendants = true, properties = semanticsProperties)

    Box(modifier = updatedAccessibilityModifier) {
        Canvas(
            modifier = Modifier.width(totalWidth).height(inactiveRadius),
            onDraw = remember(
                progress,
                count,
                currentIndex,
                inactiveColor,
                activeColor,
                positionWithFraction,
            ) {
                {
                    val dotSize = inactiveRadius.toPx()
                    val activeSize = activeWidth.toPx()
                    // The next dot wraps to 0 after the last one, so a scroll from the last page
                    // toward the first animates between the two ends of the row.
                    val nextIndex = (currentIndex + 1) % count
                    var x = 0f
                    for (index in 0 until count) {
                        // The current dot shrinks and the next one grows while the pager scrolls
                        val fraction = when (index) {
                            currentIndex -> 1f - progress
                            nextIndex -> progress
                            else -> 0f
                        }
                        // The widths of the current and next dots always sum to one active plus
                        // one inactive width. For example, progress 0.25 gives 17 and 11 dp from 8
                        // and 20 dp, so the row never exceeds totalWidth.
                        val itemWidth = dotSize + (activeSize - dotSize) * fraction
                        path.reset()
                        path.addRoundRect(
                            RoundRect(
                                left = x,
                                top = 0f,
                                right = x + itemWidth,
                                bottom = dotSize,
                                cornerRadius = CornerRadius(dotSize / 2),
                            )
                        )
                        drawPath(path, lerp(inactiveColor, activeColor, fraction))
                        // Each item is followed by a dotSize gap, including the last one.
                        x += itemWidth + dotSize
                    }
                }
            },
        )
    }
}
