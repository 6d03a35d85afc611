package sk.o2.radost.ui.esim

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import sk.o2.radost.base.composables.TextOnlyButton
import sk.o2.radost.base.composables.ToolbarWithContent
import sk.o2.radost.base.theme.overlayDark
import sk.o2.radost.base.theme.paddingHorizontal
import sk.o2.radost.base.theme.paddingVertical
import sk.o2.radost.R
import sk.o2.text.Texts

/**
 * @param currentPage current page of the pager
 * @param pageCount total number of pages in the pager
 * @param onNextClick onClick action for the next page
 * @param onPreviousClick onClick action for the previous page
 * @param onContinueClick onClick action for the continue button on the last page
 */
@Composable
private fun PagerNavigation(
    currentPage: Int,
    pageCount: Int,
    onNextClick: () -> Unit,
    onPreviousClick: () -> Unit,
    onContinueClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = paddingHorizontal, vertical = paddingVertical),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        AnimatedVisibility(
            visible = currentPage > 0,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            TextOnlyButton(
                text = Texts.getText(R.string.common_button_previous),
                onClick = onPreviousClick,
            )
        }

        // The weighted spacer keeps the next button on the right even while the previous button is
        // hidden.
        Spacer(modifier = Modifier.weight(1f))

        TextOnlyButton(
            text = if (currentPage == pageCount - 1) {
                Texts.getText(R.string.e_sim_purchase_continue_button)
            } else {
                Texts.getText(R.string.common_button_next)
            },
            onClick = {
                if (currentPage == pageCount - 1) {
                    onContinueClick()
                } else {
                    onNextClick()
                }
            },
        )
    }
}

/**
 * @param modifier Modifier to be applied to the layout
 * @param state PagerState
 */
@Composable
private fun PagerIndicator(modifier: Modifier = Modifier, state: PagerState) {
    val pageCount = state.pageCount
    val width = 8.dp
    val spacing = 6.dp
    val offset = 32.dp

    val primary = MaterialTheme.colors.primary
    val inactive = overlayDark

    val fractionalPage = state.currentPage + state.currentPageOffsetFraction
    // For example, page 2 with an offset fraction of 0.25 gives fractionalPage 2.25, fraction 0.25
    // and currentIndex 2. An offset of -0.25 gives 1.75, so the current index becomes 1.
    val fraction = fractionalPage % 1
    val currentIndex = fractionalPage.toInt()

    Canvas(
        modifier = modifier.width(width * pageCount + (spacing * (pageCount - 1) + offset)),
    ) {
        val widthPx = width.toPx()
        val spacingPx = spacing.toPx()
        val offsetPx = offset.toPx()
        var x = 0f
        // The extra offset width moves from the current segment to the next one while scrolling
        for (index in 0 until pageCount) {
            val extra = when (index) {
                currentIndex -> offsetPx * (1 - fraction)
                currentIndex + 1 -> offsetPx * fraction
                else -> 0f
            }
            val segmentWidth = widthPx + extra
            // A dot is fully primary when the pager sits exactly on it and fades linearly to
            // inactive one page away. At 2.25, dot 2 blends 0.75 and dot 3 blends 0.25.
            val color = lerp(inactive, primary, (1f - abs(index - fractionalPage)).coerceIn(0f, 1f))
            drawRoundRect(
                color = color,
                topLeft = Offset(x, 0f),
                size = Size(segmentWidth, widthPx),
                cornerRadius = CornerRadius(widthPx / 2),
            )
            // Each segment starts where the previous one ended, so a widened segment pushes the
            // following ones right.
            x += segmentWidth + spacingPx
        }
    }
}

/**
 *
 * @param pagerState PagerState
 * @param onNextClick onClick action for the next page
 * @param onPreviousClick onClick action for the previous page
 * @param onContinueClick onClick action for the continue button on the last page
 * @param onGoBackClick onClick action for the toolbar back button
 * @param content Content of the page, receiving a modifier that fills the remaining height
 */
@Composable
internal fun PagerContent(
    pagerState: PagerState,
    onNextClick: () -> Unit,
    onPreviousClick: () -> Unit,
    onContinueClick: () -> Unit,
    onGoBackClick: () -> Unit,
    content: @Composable (modifier: Modifier) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        ToolbarWithContent(
            onGoBackClick = onGoBackClick,
        ) {
            PagerIndicator(state = pagerState)
        }
        // The content receives weight(1f) so the navigation row stays at the bottom. The content
        // must apply this modifier for that to happen.
        content(Modifier.weight(1f))
        PagerNavigation(
            currentPage = pagerState.currentPage,
            pageCount = pagerState.pageCount,
            onNextClick = onNextClick,
            onPreviousClick = onPreviousClick,
            onContinueClick = onContinueClick,
        )
    }
}
