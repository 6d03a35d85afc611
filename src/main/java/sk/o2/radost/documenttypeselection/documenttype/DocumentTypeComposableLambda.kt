/*
 * Builds composable lambdas for two kinds of selectable rows. Each function captures its text, its
 * state and its callback when called, and returns a @Composable () -> Unit that the caller renders
 * later. Neither function keeps any state, so a change in checked or selected only shows once the
 * caller builds a new lambda with the new value.
 */
package sk.o2.radost.documenttypeselection.documenttype

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.withTag
import sk.o2.radost.base.theme.horizontalPadding
import sk.o2.radost.base.theme.radioButtonUnselectedColor
import sk.o2.radost.base.theme.verticalPadding

// A toggleable row with an HTML text and a checkbox mirroring the checked state.
internal fun checkboxRowContent(
    text: String,
    checked: Boolean,
    onToggle: () -> Unit
): @Composable () -> Unit = {
    Row(
        modifier = Modifier.toggleable(value = checked, onValueChange = { onToggle() }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the checkbox leaves, so long text wraps instead
        // of pushing the checkbox out of the row.
        HtmlText(text, Modifier.weight(1f).padding(start = 12.dp))
        // The new value passed to onCheckedChange is ignored and the same onToggle as the row is
        // called, so the caller decides the new checked state.
        Checkbox(
            checked = checked,
            onCheckedChange = { onToggle() },
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}

// A row with a title and a radio button, used to pick a business messages method.
internal fun businessMessagesMethodRowContent(
    title: String,
    selected: Boolean,
    onClick: () -> Unit
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .padding(start = horizontalPadding, top = verticalPadding, bottom = verticalPadding)
            .withTag("businessMessagesSettingsScreenMethodRow"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.withTag("businessMessagesSettingsScreenMethodTextTitle"),
            style = MaterialTheme.typography.e
        )
        // The weighted spacer pushes the radio button to the end of the row, however short the
        // title is.
        Spacer(Modifier.weight(1f))
        // Clicking only calls onClick, and selected comes from the caller, so the button looks
        // unchanged until the caller passes selected = true.
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.withTag("businessMessagesSettingsScreenMethodRadioButton"),
            colors = RadioButtonDefaults.colors(unselectedColor = radioButtonUnselectedColor)
        )
    }
}
