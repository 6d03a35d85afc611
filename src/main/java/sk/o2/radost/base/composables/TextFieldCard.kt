package sk.o2.radost.base.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.theme.lightOverlay
import sk.o2.radost.base.theme.paleGreyBlue
import sk.o2.radost.base.theme.textFieldStyle

/**
 * The pale rounded card that a text field's editable text sits in.
 */
@Composable
fun TextFieldCard(
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    Card(modifier = modifier, backgroundColor = paleGreyBlue, border = border) {
        Box(Modifier.padding(horizontal = 16.dp, vertical = 12.dp), contentAlignment = Alignment.CenterStart) {
            content()
        }
    }
}

/**
 * A [TextFieldCard] whose border follows the label: [labelColor] colours it and [factor] (0 to 1)
 * thickens it from 1dp to 2dp. [supportingText] shows as a hint behind the editable text while the
 * field is empty ([hasText] false), and below the typed text once it has some.
 */
@Composable
fun BorderedTextFieldLambda(
    modifier: Modifier,
    supportingText: String?,
    labelColor: () -> Color,
    factor: () -> Float,
    hasText: () -> Boolean,
    content: @Composable () -> Unit,
) {
    val color = labelColor().takeIf { it != Color.Transparent } ?: paleGreyBlue
    TextFieldCard(
        modifier = modifier.fillMaxWidth(),
        border = BorderStroke((1f + factor()).dp, color),
    ) {
        if (!hasText() && supportingText != null) {
            Text(supportingText, color = lightOverlay, style = MaterialTheme.typography.textFieldStyle)
        }
        Column {
            content()
            if (hasText() && supportingText != null) {
                Text(supportingText, color = lightOverlay, style = MaterialTheme.typography.caption)
            }
        }
    }
}
