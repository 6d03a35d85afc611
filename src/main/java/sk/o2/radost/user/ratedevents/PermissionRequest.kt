package sk.o2.radost.user.ratedevents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sk.o2.radost.R
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.theme.HorizontalPadding
import sk.o2.radost.base.theme.VerticalPadding
import sk.o2.text.Texts

/** The prompt under the list that asks for the contacts permission (names instead of numbers). */
@Composable
fun PermissionRequest(onClick: () -> Unit) {
    PrimaryPositiveButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = HorizontalPadding, vertical = VerticalPadding),
        text = Texts.getText(R.string.rated_events_contacts_permission),
        onClick = onClick,
    )
}
