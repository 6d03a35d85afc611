/*
 * Renders one of three visuals chosen by an integer mode, reusing two constructor values whose
 * meaning changes with the mode. Mode 0 builds a column here with a bold title and an HTML message
 * that combines the price with a day-month formatting of subscriptionDate. Mode 1 passes both
 * values to PlannedYearlySubscriptionCard. Every other mode draws TransparentCurvedHeader.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.withTag
import sk.o2.formatter.formatDayMonth
import sk.o2.radost.R
import sk.o2.radost.user.dashboard.composables.PlannedYearlySubscriptionCard
import sk.o2.radost.user.dashboard.composables.TransparentCurvedHeader
import sk.o2.radost.base.theme.contentPadding
import sk.o2.text.Texts

internal class YearlySubscriptionCardContent(
    private val mode: Int,
    private val price: Any,
    private val subscriptionDate: Long
    ) : @Composable () -> Unit {

    // price holds a String in modes 0 and 1 and a Modifier in any other mode
    @Composable
    override operator fun invoke() = when (mode) {
        // Each cast throws ClassCastException during composition if price is not of the type its
        // branch expects. In the fallback branch, the Long subscriptionDate goes to Color, so
        // there it is read as a color value and not as a date.
        0 -> Content(price as String)
        1 -> PlannedYearlySubscriptionCard(price as String, subscriptionDate)
        else -> TransparentCurvedHeader(price as Modifier, Color(subscriptionDate))
    }

    @Composable
    private fun Content(price: String) = Column(
        modifier = Modifier.padding(
            contentPadding
        ).withTag("dashboardNotificationsPlannedYearlySubscriptionCardColumn"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The title is fixed resource text; only the message below depends on the constructor
        // values.
        Text(
            Texts.getText(R.string.dashboard_notification_planned_yearly_title),
            modifier = Modifier
                    .fillMaxWidth()
                    .withTag("dashboardNotificationsPlannedYearlySubscriptionCardTitleText"),
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold),
            color = MaterialTheme.colors.onSurface
        )

        // The message resource gets the price string as its first argument and the day-month text
        // built from subscriptionDate as its second.
        HtmlText(
                Texts.formatWithTwoArgs(R.string.dashboard_notification_planned_yearly_message,
                    price,
                    formatDayMonth(7, subscriptionDate)),
                Modifier
                    .fillMaxWidth()
                    .withTag("dashboardNotificationsPlannedYearlySubscriptionCardMessageText"),
                MaterialTheme.colors.onSurface,
                MaterialTheme.typography.body2
            )
    }
}
