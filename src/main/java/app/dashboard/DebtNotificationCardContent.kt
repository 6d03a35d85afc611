/*
 * Renders the body of a debt notification card: a bold title, then a row with the debt amount and
 * a euro sign on the left and a pay button on the right. The class implements a composable
 * function type, so a caller can pass an instance anywhere a composable lambda is expected. The
 * layout is built when that instance is invoked. The debt value and the click handler are fixed at
 * construction, and nothing is remembered between recompositions.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.withTag
import sk.o2.formatter.PriceFormatter
import sk.o2.radost.R
import sk.o2.radost.base.composables.CompactButton
import sk.o2.radost.base.theme.verticalSpacing
import sk.o2.radost.base.theme.contentPadding
import sk.o2.text.Texts

/**
 * Both values are read only inside invoke. onButtonClick goes straight to the button, so the card
 * does nothing of its own on a click.
 */
internal class DebtNotificationCardContent(
    private val onButtonClick: () -> Unit,
    private val debt: Double
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = Column(
        modifier = Modifier
            .padding(contentPadding)
            .withTag("dashboardNotificationsDebtNotificationCardColumn")
    ) {
        Text(
            Texts.getText(R.string.dashboard_notification_debt_title),
            modifier = Modifier
                .fillMaxWidth()
                .withTag("dashboardNotificationsDebtNotificationCardTitleText"),
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold),
            color = MaterialTheme.colors.onSurface
        )
        // SpaceBetween places the amount group at the start and the button at the end, with all
        // free width between them. CenterVertically lines the button up with the middle of the
        // amount group.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = verticalSpacing)
                .withTag("dashboardNotificationsDebtNotificationCardRow"),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                Modifier.withTag("dashboardNotificationsDebtNotificationCardAmountRow"),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Only the amount field of the formatted result is displayed, and the currency
                // sign is drawn as a separate text beside it.
                val price = PriceFormatter.formatPrice(debt, true)
                Text(
                    text = price.amount,
                    modifier = Modifier.withTag("dashboardNotificationsDebtNotificationCardAmountText"),
                    style = MaterialTheme.typography.h1
                )

                // The enclosing row aligns its children to the top. The 12 dp top padding
                // therefore lowers the small body1 euro sign against the much taller h1 amount.
                Text(
                    text = "€",
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .withTag("dashboardNotificationsDebtNotificationCardCurrencyPriceText"),
                    style = MaterialTheme.typography.body1
                )
            }
            CompactButton(
                Modifier.withTag("dashboardNotificationsDebtNotificationCardButton"),
                Texts.getText(R.string.dashboard_notification_debt_pay),
                onClick = onButtonClick
            )
        }
    }
}
