/*
 * Draws one consent option as a title and a dimmed subtitle next to a switch, with padding above
 * and below. Toggling the switch reports the title along with the new checked state, so one
 * callback can serve many channels told apart by title.
 */
package sk.o2.radost.settings.consent.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.composables.DefaultSwitch
import sk.o2.radost.base.theme.mediumSpacing
import sk.o2.radost.base.theme.withContentAlpha

@Composable
internal fun ConsentChannel(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (String, Boolean) -> Unit
) {
    Column {
        // Spacing is equal above and below, so channels stacked directly one after another end up
        // twice mediumSpacing apart.
        Spacer(Modifier.height(mediumSpacing))
        // Merged semantics make accessibility services treat the title, subtitle and switch as one
        // node, so the row is read out as a single item.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text all the width the switch leaves, which keeps the switch at
            // the right edge and wraps long text instead of squeezing the switch.
            Column(
                modifier = Modifier.wrapContentHeight().weight(1f)
            ) {
                Text(text = title, style = MaterialTheme.typography.h5)
                Spacer(Modifier.height(4.dp))
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.body2,
                    color = withContentAlpha(LocalContentColor.current),
                )
            }
            // The title is the only key passed back, so two channels with the same title can't be
            // told apart in the callback.
            DefaultSwitch(checked = checked, onCheckedChange = { onCheckedChange(title, it) })
        }
        Spacer(Modifier.height(mediumSpacing))
    }
}
