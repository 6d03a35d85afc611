/*
 * Chooses between two presentations of a discount notification from an integer mode, passing the
 * same amount and total to both. Mode 0 builds a column of two HTML-formatted texts here, and
 * every other mode hands the whole card to DiscountNotificationCard. The texts come from singular
 * or plural string resources, depending on the discount count. They take their color from the
 * surrounding content color rather than a fixed theme color.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.withTag
import sk.o2.radost.R
import sk.o2.radost.user.dashboard.composables.DiscountNotificationCard
import sk.o2.radost.base.theme.contentPadding
import sk.o2.text.Texts

public class DiscountCardContent
/**
 * @param mode 0 renders the card content, any other value renders the whole DiscountNotificationCard
 * @param totalDiscounts Total number of discounts
 */
internal constructor(private val mode: Int,
                     private val amount: Int,
                     private val totalDiscounts: Int) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() = when (mode) {
        0 -> {
            Content(amount, totalDiscounts)
        }
        else -> DiscountNotificationCard(amount, totalDiscounts)
    }

    @Composable
    private fun Content(amount: Int,
                        totalDiscounts: Int
    ) = Column(
        modifier = Modifier
            .padding(contentPadding)
            .withTag("dashboardNotificationsDiscountCardColumn"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Only a count of exactly 1 uses the singular strings, which need just the amount. A count
        // of 0 or a negative count falls into the plural branch.
        val (titleText, descriptionText) = if (totalDiscounts == 1) {
            Pair(
                Texts.formatWithArg(R.string.dashboard_notification_discount_title, amount.toString()),
                Texts.getText(R.string.dashboard_notification_discount_description)
            )
        } else {
            // The plural title receives the count first and the amount second. For example, 3
            // discounts with an amount of 10 fill it with "3" and then "10". The plural
            // description receives the same two values in the opposite order.
            Pair(
                Texts.formatWithTwoArgs(R.string.dashboard_notification_discounts_title,
                    totalDiscounts.toString(),
                    amount.toString()),
                Texts.formatWithTwoArgs(R.string.dashboard_notification_discounts_description, amount.toString(), totalDiscounts.toString())
            )
        }
        // LocalContentColor.current reads whatever content color an enclosing composable has
        // provided at this point in the tree.
        HtmlText(
            titleText,
            Modifier.fillMaxWidth().withTag("dashboardNotificationsDiscountCardTitleText"),
            LocalContentColor.current,
            MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold)
        )
        HtmlText(
            descriptionText,
            Modifier.fillMaxWidth().withTag("dashboardNotificationsDiscountCardSubtitleText"),
            LocalContentColor.current,
            MaterialTheme.typography.body2
        )
    }
}
