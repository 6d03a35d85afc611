/*
 * Renders an over-usage breakdown keyed by Debt.Detail.Category as a centered column of rows. Each
 * category with a positive amount gets one row that pairs its localized label with its bold,
 * formatted price. Rows appear in the map's iteration order. Every row and both of its texts carry
 * test tags, so UI tests can locate them.
 */
package sk.o2.radost.user.dashboard.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import sk.o2.compose.composables.withTag
import sk.o2.formatter.formatPrice
import sk.o2.radost.base.theme.columnSpacing
import sk.o2.radost.base.theme.contentTextColor
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.Debt.Detail.Category.*
import sk.o2.text.Texts

@Composable
internal fun OverUsageDetailsBodyContent(details: Map<Debt.Detail.Category, Double>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(columnSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Rows follow the map's own iteration order, so the caller decides the display order; for
        // a LinkedHashMap that is insertion order. An empty map, or one with no positive amounts,
        // renders an empty column.
        details.forEach { (category, price) ->
            // Only categories with a positive amount are listed
            if (price > 0.0) {
                // A NaN amount also fails the positive check and gets no row. Each row pushes the
                // label and the price to opposite edges.
                Row(
                    modifier = Modifier.fillMaxWidth().withTag("overUsageDetailsDialogScreenBodyRow"),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The when is used as an expression and covers all seven categories. It must
                    // stay exhaustive, so any new category needs a label here before this
                    // compiles.
                    val sourceNameRes = when (category) {
                        VOICE -> R.string.over_usage_category_voice
                        SMS_MMS -> R.string.over_usage_category_sms_mms
                        ADDED_DATA -> R.string.over_usage_category_added_data
                        PREMIUM -> R.string.over_usage_category_premium
                        ROAMING_DATA -> R.string.over_usage_category_roaming_data
                        SINGLE_EXPENSES -> R.string.over_usage_category_single_expenses
                        OTHER -> R.string.over_usage_category_other
                    }

                    Text(
                        text = Texts.getText(sourceNameRes),
                        modifier = Modifier.withTag("overUsageDetailsDialogScreenBodyRowText"),
                        color = contentTextColor(LocalContentColor.current),
                        style = MaterialTheme.typography.body1,
                    )
                    // Prices reaching this point are always above zero because of the filter
                    // above. formatPrice is called with skipLeadingZeros set to false.
                    Text(
                        text = formatPrice(price, skipLeadingZeros = false),
                        modifier = Modifier.withTag("overUsageDetailsDialogScreenBodyRowAmountText"),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        }
    }
}
