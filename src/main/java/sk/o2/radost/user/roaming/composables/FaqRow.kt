/*
 * Renders an expandable question row: tapping the header toggles a locally remembered flag. That
 * flag both rotates the caret and animates the description in or out. An optional divider closes
 * the row.
 */
package sk.o2.radost.user.roaming.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sk.o2.compose.composables.clickableWithDescription
import sk.o2.radost.base.composables.Divider
import sk.o2.radost.base.composables.RotatingCaret
import sk.o2.radost.base.theme.iconPadding
import sk.o2.radost.base.theme.standardPadding

@Composable
fun FaqRow(
    modifier: Modifier = Modifier,
    text: String,
    description: String,
    showDivider: Boolean = true,
) {
    // Held with remember, so expansion survives recomposition but resets when the row leaves the
    // composition; each row starts collapsed.
    var expanded by remember { mutableStateOf(false) }

    Column(modifier = modifier.fillMaxWidth()) {
        // The whole header row is the click target; clickableWithDescription receives the current
        // expanded value, and the click flips it.
        Row(
            modifier = Modifier
                .clickableWithDescription(
                    value = expanded,
                    onClick = { expanded = !expanded },
                )
                .padding(standardPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body1,
            )
            RotatingCaret(
                modifier = Modifier.padding(start = iconPadding),
                spinning = expanded,
                color = MaterialTheme.colors.onBackground,
            )
        }
        // Only the description is animated; the header and divider stay visible in both states.
        AnimatedVisibility(
            visible = expanded,
        ) {
            Text(
                text = description,
                style = MaterialTheme.typography.body2,
            )
        }
        // Callers can pass false for the last item in a list to avoid a trailing divider.
        if (showDivider) {
            Divider(modifier = Modifier.padding(horizontal = standardPadding))
        }
    }
}
