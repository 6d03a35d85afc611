/*
 * Builds top bars where a trailing spacer as wide as the back button balances it, so whatever sits
 * between them is centred. Each bar measures its IconButton after layout with onGloballyPositioned
 * and stores the width in a remembered BackButtonProperties. That width is never below
 * backButtonSizeDp. The state change recomposes the Row with a matching Spacer.
 * SimpleToolbarWithTitle adds a single-line title that switches from centred to start alignment
 * once it overflows, and SimpleToolbar resolves a string resource and forwards to it.
 */
package sk.o2.radost.base.composables

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import sk.o2.text.Texts

/**
 * Used as the Row height and as the floor for the mirrored width, so the trailing spacer is never
 * narrower than 56dp even if the button measures smaller.
 */
private val backButtonSizeDp = 56.dp

@Composable
fun ToolbarWithContent(
    onGoBackClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    val density = LocalDensity.current
    val minimumTouchTargetSize = LocalViewConfiguration.current.minimumTouchTargetSize
    // Starts 56dp wide before any measurement; remember has no keys, so the touch-target size read
    // above is captured only on the first composition.
    var backButtonProperties by remember {
        mutableStateOf(BackButtonProperties(backButtonSizeDp, minimumTouchTargetSize))
    }
    Row(
        modifier = Modifier.height(backButtonSizeDp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = onGoBackClick,
            modifier = Modifier.onGloballyPositioned { coordinates ->
                val measuredWidth = with(density) { coordinates.size.width.toDp() }
                // Runs after each layout of the button, and the new width reaches the Spacer below
                // on the next composition. Example: a 48dp measurement gives max(48, 56) = 56dp,
                // while a 64dp one gives 64dp.
                backButtonProperties = backButtonProperties.copy(backButtonSize = backButtonProperties.backButtonSize.copy(width = max(measuredWidth, backButtonSizeDp)))
            },
        ) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        // Content sits between the button and the spacer; with SpaceBetween any leftover width is
        // split into equal gaps between the three children.
        content()
        // Mirrors the back button's width so the content stays centered.
        Spacer(modifier = Modifier.width(backButtonProperties.backButtonSize.width).align(Alignment.CenterVertically))
    }
}

@Composable
fun SimpleToolbarWithTitle(
    title: String,
    onBack: () -> Unit,
    backgroundColor: Color = MaterialTheme.colors.primary,
    titleColor: Color = contentColorFor(backgroundColor),
    tintColor: Color = MaterialTheme.colors.secondary,
) {
    val density = LocalDensity.current
    val minimumTouchTargetSize = LocalViewConfiguration.current.minimumTouchTargetSize
    var backButtonProperties by remember {
        mutableStateOf(BackButtonProperties(backButtonSizeDp, minimumTouchTargetSize))
    }
    // Keeps the title's latest layout so alignment can react to overflow; it is null before the
    // first layout, so the first pass is centred.
    var titleLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    Surface(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        color = backgroundColor,
        contentColor = titleColor,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.height(backButtonSizeDp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onBack,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    val measuredWidth = with(density) { coordinates.size.width.toDp() }
                    // Same measurement as in ToolbarWithContent, mirrored by the Spacer at the end
                    // of this Row.
                    backButtonProperties = backButtonProperties.copy(backButtonSize = backButtonProperties.backButtonSize.copy(width = max(measuredWidth, backButtonSizeDp)))
                },
            ) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null, tint = tintColor)
            }
            // weight(1f) gives the title all width left between button and spacer. After a layout
            // reports visual overflow, the next composition aligns it to Start so the ellipsised
            // text begins at the edge. The semantics description keeps the full title for
            // accessibility services even when truncated.
            Text(
                text = title,
                style = MaterialTheme.typography.h3,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = if (titleLayoutResult?.hasVisualOverflow == true) TextAlign.Start else TextAlign.Center,
                onTextLayout = { titleLayoutResult = it },
                modifier = Modifier.weight(1f).semantics { contentDescription = title },
            )
            Spacer(modifier = Modifier.width(backButtonProperties.backButtonSize.width))
        }
    }
}

@Composable
fun SimpleToolbar(
    @StringRes titleRes: Int,
    onBack: () -> Unit,
    tintColor: Color = MaterialTheme.colors.secondary,
) {
    // Only the resolved title, back action and tint are passed on; background and title colours
    // keep the defaults of SimpleToolbarWithTitle.
    SimpleToolbarWithTitle(
        title = Texts.getText(titleRes),
        onBack = onBack,
        tintColor = tintColor,
    )
}
