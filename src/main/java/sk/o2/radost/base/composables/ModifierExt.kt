package sk.o2.radost.base.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.unit.Dp
import sk.o2.radost.base.theme.DimensXLarge

// Draws a shadow along the bottom edge while the content can still be scrolled further.
fun Modifier.bottomGradientShadow(
    scrollState: ScrollableState
): Modifier = drawWithContent {
    // The content is drawn first, so the shadow paints over it.
    drawContent()
    if (scrollState.canScrollForward) {
        // The shadow is a DimensXLarge-tall band at the bottom edge, fading from transparent to
        // 10% black.
        val shadowTop = size.height - DimensXLarge.toPx()
        drawRect(
            brush = Brush.verticalGradient(
                0f to Color.Transparent,
                1f to Color.Black.copy(alpha = 0.1f),
                startY = shadowTop,
                endY = size.height
            ),
            topLeft = Offset(0f, shadowTop)
        )
    }
}

/**
 * Fades from transparent to color over the visible bottom edge (a DimensXLarge-tall band), over the
 * content. The function is composable only so it can read the theme default.
 */
@Composable
fun Modifier.drawGradientBottomOverlay(
    color: Color = MaterialTheme.colors.background
): Modifier {
    return drawWithContent {
        drawContent()
        val fadeTop = size.height - DimensXLarge.toPx()
        drawRect(Brush.verticalGradient(0f to Color.Transparent, 1f to color, startY = fadeTop, endY = size.height), topLeft = Offset(0f, fadeTop))
    }
}

@Composable
fun Modifier.gesturesDisabled(disabled: Boolean): Modifier {
    // A disabled state animates to half opacity instead of switching at once.
    val alpha = animateFloatAsState(if (disabled) 0.5f else 1f)
    val alphaModifier = this.graphicsLayer {
        this.alpha = alpha.value
    }
    val pointerInputModifier =
        if (disabled) {
            alphaModifier
                .pointerInput(Unit) {
                    // Consumes every pointer event in the initial pass so the content never receives it.
                    awaitPointerEventScope {
                        // The loop ends only when the disabled branch leaves the chain and the
                        // gesture coroutine is cancelled.
                        while (true) {
                            val event = awaitPointerEvent(PointerEventPass.Initial)
                            event.changes.forEach { it.consume() }
                        }
                    }
                }
        } else {
            alphaModifier
        }
    val accessibilityModifier =
        if (disabled) {
            // Replaces all child semantics, so accessibility services see only the disabled state.
            pointerInputModifier.clearAndSetSemantics {
                disabled()
            }
        } else {
            pointerInputModifier
        }
    return accessibilityModifier
}

/**
 * Fades the top and bottom [length] of the content into the background colour, so a scrolling
 * column's cut-off lines fade out instead of ending at a hard edge.
 */
@Composable
fun Modifier.fadingEdge(
    color: Color = MaterialTheme.colors.background,
    length: Dp = DimensXLarge,
): Modifier = drawWithContent {
    drawContent()
    val edge = length.toPx().coerceAtMost(size.height / 2)
    drawRect(Brush.verticalGradient(0f to color, 1f to Color.Transparent, startY = 0f, endY = edge), size = Size(size.width, edge))
    drawRect(
        Brush.verticalGradient(0f to Color.Transparent, 1f to color, startY = size.height - edge, endY = size.height),
        topLeft = Offset(0f, size.height - edge),
        size = Size(size.width, edge),
    )
}
