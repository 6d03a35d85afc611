/*
 * Chip draws a rounded, clickable label whose text color, fill and border width animate when its
 * selected flag changes, and ScrollableRow lines its children up in one horizontally scrolling
 * strip. The chip keeps no selection state of its own, so callers must store the selection and
 * pass it back in.
 */
package sk.o2.radost.base.composables

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.theme.ChipBorder
import sk.o2.radost.base.theme.ChipSelected

@Composable
fun Chip(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // One transition keyed on selected drives all three animated values, so they start and finish
    // together.
    val transition = updateTransition(targetState = selected, label = null)

    // Unselected text keeps the content color supplied by the surrounding composition rather than
    // a fixed theme color.
    val contentColor by transition.animateColor(
        targetValueByState = {
            if (it) MaterialTheme.colors.onPrimary else LocalContentColor.current
        }
    )

    val containerColor by transition.animateColor(
        targetValueByState = {
            if (it) ChipSelected else MaterialTheme.colors.background
        }
    )

    // The border disappears while the chip is selected.
    val borderWidth by transition.animateDp(
        targetValueByState = {
            if (it) 0.dp else 1.dp
        }
    )

    // Clicks are caught by the padded Text, not the whole Surface; onClick only reports the tap,
    // and the chip changes only once the caller passes a new selected value.
    Surface(
        shape = MaterialTheme.shapes.large,
        color = containerColor,
        border = BorderStroke(width = borderWidth, color = ChipBorder),
        content = {
            Text(
                text = title,
                modifier = Modifier.selectable(selected = selected, onClick = onClick).padding(horizontal = 12.dp, vertical = 4.dp),
                color = contentColor
            )
        }
    )
}

@Composable
fun ScrollableRow(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Because fillMaxWidth comes before horizontalScroll, the full width becomes the visible area,
    // and content wider than that scrolls.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        content()
    }
}
