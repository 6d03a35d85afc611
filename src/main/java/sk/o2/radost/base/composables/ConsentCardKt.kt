/*
 * Renders one consent item as a flat card. Its header row shows a title, a subtitle and a switch,
 * and the card adds body text and a clickable message only while expanded is true. Neither
 * composable keeps state: expanded and checked come from the caller, which must update them in
 * onToggleExpand and onCheckedChange for the card to change.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.clickableWithDescription
import sk.o2.compose.composables.withTag
import sk.o2.radost.base.theme.paleGreyBlue

@Composable
fun consentCard(titleRes: Int, textRes: Int, body: String, messageRes: Int, enabled: Boolean, expanded: Boolean, onToggleExpand: () -> Unit, checked: Boolean, onCheckedChange: (Boolean) -> Unit, onLinkClick: () -> Unit) {
    Card(backgroundColor = paleGreyBlue, elevation = 0.dp) {
        Column {
            consentCardHeader(
                titleRes = titleRes,
                textRes = textRes,
                enabled = enabled,
                expanded = expanded,
                onToggleExpand = onToggleExpand,
                checked = checked,
                onCheckedChange = onCheckedChange
            )
            // Body and message are composed only while expanded, so collapsing removes them and
            // the card shrinks back to the header.
            if (expanded) {
                Text(text = body)
                LocalizedText(res = messageRes, modifier = Modifier.clickable(onClick = onLinkClick))
            }
        }
    }
}

@Composable
fun consentCardHeader(titleRes: Int, textRes: Int, enabled: Boolean, expanded: Boolean, onToggleExpand: () -> Unit, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The whole row toggles expansion, and padding comes after the clickable modifier, so the 20dp
    // side inset stays inside the tap area.
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().clickableWithDescription(expanded, onToggleExpand).padding(horizontal = 20.dp).withTag("consentCardHeaderRow"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RotatingCaret(spinning = expanded)
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f, true) gives the text column the width left after the caret, spacers and
        // switch, so long text wraps instead of pushing the switch out.
        Column(modifier = Modifier.wrapContentHeight().weight(1.0f, true).withTag("consentCardHeaderColumn")) {
            Spacer(modifier = Modifier.height(16.dp))
            LocalizedText(res = titleRes, modifier = Modifier.withTag("consentCardHeaderTitle"), textStyle = MaterialTheme.typography.h5)
            LocalizedText(res = textRes, modifier = Modifier.withTag("consentCardHeaderRowSubTitle"), textStyle = MaterialTheme.typography.body2)
            Spacer(modifier = Modifier.height(16.dp))
        }
        Spacer(modifier = Modifier.width(16.dp))
        // The switch has its own callback, separate from the row click, and enabled reaches only
        // this switch.
        DefaultSwitch(
            checked = checked,
            enabled = enabled,
            onCheckedChange = onCheckedChange
        )
    }
}
