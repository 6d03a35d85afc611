/*
 * Builds two dashboard pieces: AutomaticRefillDetails shows an automatic service's price, a status
 * label, a fixed caption and, for editable services, a change button, while EUTile shows a
 * tappable header over a collapsible EU usage detail. Neither changes its own inputs. The caller
 * owns processing and expanded and receives clicks through the passed callbacks, so both recompose
 * purely from the values given. The only internal state is the label's alpha animation.
 */
package sk.o2.radost.base.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.clickableToggle
import sk.o2.compose.composables.withTag
import sk.o2.formatter.formatPrice
import sk.o2.radost.base.theme.caretStartPadding
import sk.o2.radost.base.theme.greyColor
import sk.o2.radost.base.theme.iconTextSpacing
import sk.o2.radost.base.theme.paleTeal
import sk.o2.radost.base.theme.small
import sk.o2.radost.base.theme.tileHorizontalPadding
import sk.o2.radost.base.theme.tileVerticalPadding
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.radost.user.roaming.zone2.AutomaticServiceItem
import sk.o2.text.Texts

@Composable
internal fun AutomaticRefillDetails(automatic: AutomaticServiceItem, processing: Boolean, onChangeClick: () -> Unit) {
    Column {
        // SpaceBetween puts the price at the start edge and the status label at the end edge of
        // the full-width row.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val format = formatPrice(automatic.price, true)
            Text(format, fontWeight = FontWeight.F, textAlign = TextAlign.Start, style = MaterialTheme.typography.i)

            val options = automatic.options
            val text = with(options) {
                // A highlighted service shows a fixed text. Otherwise the label of the item whose
                // id equals selectedId is shown, with an empty label when no item matches or the
                // list is empty.
                if (automatic.isHighlighted) Texts.get(2131887311)
                else this.items.firstOrNull { it.id == this.selectedId }?.label ?: ""
            }
            val style = MaterialTheme.typography.l
            // Animates between ContentAlpha.disabled while processing and full opacity otherwise,
            // applied to whichever colour the highlight selects.
            val alpha = animateFloatAsState(if (processing) ContentAlpha.disabled else 1f)
            val color = when {
                automatic.isHighlighted -> paleTeal.copy(alpha = alpha.value)
                else -> MaterialTheme.colors.greyColor.copy(alpha = alpha.value)
            }

            Text(text, color = color, style = style)
        }

        // The caption is always shown below the row, 14dp lower, whether or not the service is
        // editable.
        Text(Texts.get(2131887304), Modifier.fillMaxWidth().padding(top = 14.dp), style = MaterialTheme.typography.l)

        // The button's active flag comes from the same processing value that dims the label, so
        // the button and the label always reflect one shared state.
        if (automatic.isEditable) {
            OutlinedButton(Modifier.fillMaxWidth().padding(top = small), Texts.get(2131887314), active = !processing, onClick = onChangeClick)
        }
    }
}

/**
 * The tile never flips expanded itself. Its caller must change expanded in response to openEUUsage
 * for the detail to open or close.
 */
@Composable
internal fun EUTile(expanded: Boolean, openEUUsage: () -> Unit, model: Dashboard.EuUsageTile) {
    Column(Modifier.fillMaxWidth().withTag("euUsageBodyColumn")) {
        // The whole padded header row is the click target, and clickableToggle gets the current
        // expanded flag along with the callback.
        Row(
            Modifier.clickableToggle(expanded, openEUUsage)
                .fillMaxWidth()
                .padding(horizontal = tileHorizontalPadding, vertical = tileVerticalPadding)
                .withTag("euUsageBodyRow"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(painterResource(2131165445), Texts.get(2131886891), Modifier.withTag("euUsageBodyIcon"))
            Text(
                Texts.get(2131886307).uppercase(),
                Modifier.padding(start = iconTextSpacing).withTag("euUsageBodyTitleText"),
                style = MaterialTheme.typography.l
            )
            // The weighted spacer takes all leftover width, pushing the caret to the row's end.
            Spacer(Modifier.weight(1f))
            // The caret receives the same expanded flag as AnimatedVisibility below, so its
            // rotation and the detail's visibility stay in step.
            RotatingCaret(
                Modifier.padding(start = caretStartPadding).withTag("euUsageBodyCaretIcon"),
                expanded,
                MaterialTheme.colors.g()
            )
        }

        // EuUsageDetail is composed only while expanded, and AnimatedVisibility animates its entry
        // and its exit.
        AnimatedVisibility(visible = expanded) {
            EuUsageDetail(model)
        }
    }
}
