/*
 * Wraps the Material Card with app defaults: the card background color, the theme's medium shape,
 * no border, and zero elevation, which callers cannot change.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.theme.cardBackgroundColor

@Composable
fun Card(
    modifier: Modifier = Modifier,
    backgroundColor: Color = cardBackgroundColor,
    border: BorderStroke? = null,
    shape: Shape = MaterialTheme.shapes.medium,
    content: @Composable () -> Unit
) {
    // The fully qualified name is needed because this function is also called Card; unqualified,
    // the call would resolve to this same-package function.
    androidx.compose.material.Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        border = border,
        elevation = 0.dp,
        content = { content() }
    )
}
