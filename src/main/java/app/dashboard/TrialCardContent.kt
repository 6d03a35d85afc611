/*
 * Shows a trial notification as a single row: a weighted HTML message on the left and a button for
 * choosing a tariff on the right. The message is built in two stages. First, a day-count phrase is
 * picked from daysToEnd. Then a three-argument format joins that phrase with a monthly or annual
 * message resource, the plan name and the formatted price.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.withTag
import sk.o2.formatter.numberFormat
import sk.o2.radost.R
import sk.o2.radost.base.composables.CompactSecondaryButton
import sk.o2.radost.base.theme.contentPadding
import sk.o2.text.Texts

internal class TrialCardContent(
    private val daysToEnd: Long,
    private val planName: String,
    private val price: Double,
    private val isAnnual: Boolean,
    private val onButtonClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = Row(
        modifier = Modifier
            .padding(contentPadding)
            .withTag("dashboardNotificationsTrialCardRow"),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Branches are tested in order: -1 means ended, 0 means today, 1 to 4 use the few-days
        // text, and anything above 4 uses the many-days text.
        val daysMessage = when {
            daysToEnd == -1L -> Texts.getText(R.string.dashboard_notification_trial_ended)
            daysToEnd == 0L -> Texts.getText(R.string.dashboard_notification_trial_ends_today)
            // A value below -1 also passes this test, so -3 takes the few-days text filled with
            // "-3".
            daysToEnd <= 4L -> Texts.formatWithArg(R.string.dashboard_notification_trial_days_few, daysToEnd.toString())
            else -> Texts.formatWithArg(R.string.dashboard_notification_trial_days_many, daysToEnd.toString())
        }
        // When the formatted text ends in "00", its last three characters are dropped further
        // below. A result of "9,00" would therefore become "9", while any other ending is kept
        // whole.
        val formattedPrice = numberFormat.format(price)
        val mainMessage = Texts.formatWithThreeArgs(
            daysMessage,
            if (isAnnual) R.string.dashboard_notification_trial_message_annual
            else R.string.dashboard_notification_trial_message_monthly,
            planName,
            // Drops the zero decimal part of the price
            if (formattedPrice.endsWith("00")) formattedPrice.dropLast(3) else formattedPrice
        )

        // Weight 1 gives the text all the width left over after the button is measured, so a long
        // message wraps instead of pushing the button off the row.
        HtmlText(
            mainMessage,
            Modifier
                .weight(1F)
                .padding(end = 12.dp)
                .withTag("dashboardNotificationsTrialCardText"),
            MaterialTheme.colors.onSurface,
            MaterialTheme.typography.body2
        )

        CompactSecondaryButton(
            Modifier.withTag("dashboardNotificationsTrialCardButton"),
            Texts.getText(R.string.dashboard_notification_trial_choose_tariff),
            onClick = onButtonClick
        )

    }

}
