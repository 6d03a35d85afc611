package sk.o2.radost.settings.tariffservices

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.R
import sk.o2.radost.base.theme.verticalSpacing
import sk.o2.text.Texts

/**
 * The tariff's calls and SMS as one line of text, for the dashboard's call/SMS card when it has no
 * usage numbers to show. The text takes the row's width and wraps.
 */
@Composable
fun TariffServices() {
    Row(
        modifier = Modifier.padding(horizontal = 18.dp, vertical = verticalSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HtmlText(Texts.getText(R.string.tariff_services_calls_and_sms_unlimited), Modifier.weight(1f))
    }
}
