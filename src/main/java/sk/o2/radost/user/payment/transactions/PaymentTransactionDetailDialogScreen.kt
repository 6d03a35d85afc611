/*
 * Renders the payment transaction detail dialog. PaymentTransactionDetailDialogScreen collects the
 * view model's state and passes it to DialogContent, which picks the dialog style from the
 * over-usage sync signal and puts TransactionSummary inside it. TransactionSummary shows the
 * title, the amount with a euro sign, the date card and OverUsageList, which draws one
 * LabeledAmountRow per category with a positive amount. Retry and close clicks are sent back to
 * the view model through callbacks.
 */
package sk.o2.radost.user.payment.transactions

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.formatter.PriceFormatter
import sk.o2.formatter.formatPrice
import sk.o2.radost.R
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.theme.darkGreen
import sk.o2.radost.base.theme.spacingLarge
import sk.o2.radost.base.theme.spacingMedium
import sk.o2.radost.base.theme.yellowColor
import sk.o2.radost.base.theme.getHugeTextStyle
import sk.o2.radost.user.overusagedetails.AccumulatedOverUsage
import sk.o2.radost.user.payment.PaymentTransaction
import sk.o2.text.Texts
import kotlin.NoWhenBranchMatchedException

/**
 * When overUsages is empty, the bordered list below still appears, but only with its header text.
 */
@Composable fun TransactionSummary(transaction: PaymentTransaction, overUsages: List<AccumulatedOverUsage>) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = Texts.getText(R.string.payments_detail_title), style = MaterialTheme.typography.h3)

        // Merging descendants makes screen readers announce the amount and the euro sign as one
        // node instead of two.
        Row(modifier = Modifier.semantics(mergeDescendants = true) {}) {
            Text(
                text = PriceFormatter.formatPrice(transaction.amount, false).amount,
                style = MaterialTheme.typography.getHugeTextStyle(),
                color = darkGreen
            )
            // The 20.dp top padding lowers the small euro sign so it sits beside the lower part of
            // the huge amount text rather than at its top.
            Text(
                text = "\u20ac",
                modifier = Modifier.padding(top = 20.dp),
                fontWeight = FontWeight.Bold,
                color = darkGreen,
                style = MaterialTheme.typography.body1
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = Texts.getText(R.string.payments_item_regular),
                style = MaterialTheme.typography.body1
            )
            Card(backgroundColor = MaterialTheme.colors.yellowColor) {
                PaymentTransactionDateText(transaction, bold = true)
            }
        }
        Text(
            modifier = Modifier.padding(top = spacingMedium),
            text = Texts.getText(R.string.payments_detail_over_usage_text),
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.body2
        )

        OverUsageList(overUsages)
    }
}

@Composable
fun OverUsageList(usages: List<AccumulatedOverUsage>) {
    Column(
        modifier = Modifier
            .padding(top = spacingLarge)
            .border(3.dp, SolidColor(MaterialTheme.colors.onSurface), RoundedCornerShape(5.dp))
            .padding(16.dp)
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
    ) {
        Text(
            modifier = Modifier.padding(vertical = 4.dp),
            text = Texts.getText(R.string.payments_item_over_usage),
            style = MaterialTheme.typography.body1
        )
        // The destructuring takes the usage and the amount from each item. Only amounts above zero
        // get a row, so amounts of [5, 0, 2] produce two rows, and negative amounts are dropped
        // too.
        usages.onEach { (usage, amount) ->
            if (amount > 0) {
                // Label resource per over-usage category, in declaration order
                val labelRes = when (usage.ordinal) {
                    // Because the match is on ordinal, reordering the category constants silently
                    // swaps the labels. Any ordinal above 6 reaches the else branch and throws
                    // while composing, so a new constant needs its own branch here.
                    0 -> R.string.over_usage_category_voice
                    1 -> R.string.over_usage_category_sms_mms
                    2 -> R.string.over_usage_category_added_data
                    3 -> R.string.over_usage_category_premium
                    4 -> R.string.over_usage_category_roaming_data
                    5 -> R.string.over_usage_category_single_expenses
                    6 -> R.string.over_usage_category_other
                    else -> throw NoWhenBranchMatchedException()
                }
                // LabeledAmountRow gets an already formatted string, so all price formatting
                // happens here before the row is built.
                LabeledAmountRow(Texts.getText(labelRes), formatPrice(amount, false))
            }
        }
    }
}

@Composable
fun LabeledAmountRow(label: String, amount: String) {
    // SpaceBetween with fillMaxWidth pushes the label to the start edge and the bold amount to the
    // end edge of the list.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = label, style = MaterialTheme.typography.body2)
        Text(
            text = amount,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Screen listening to [PaymentTransactionDetailDialogViewModel] emitted state
 */
@Composable
fun PaymentTransactionDetailDialogScreen(model: PaymentTransactionDetailDialogViewModel) {
    // collectAsState recomposes this screen on every new state emission, so the dialog follows the
    // sync signal live.
    val state by model.state.collectAsState()
    // retryClick and backClick only take effect in the failure style built in DialogContent. The
    // Dismissible style is given neither callback.
    DialogContent(
        state = state,
        onConfirm = model::retryClick,
        onDismiss = model::backClick
    )
}

@Composable
fun DialogContent(
    state: PaymentTransactionDetailDialogViewModel.State,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // With no transaction in the state, the function returns before DialogWithText, so no dialog
    // is shown at all.
    val transaction = state.transaction ?: return
    // Only Fail produces error text, a retry button, a close button and a true animation flag.
    // Loading, Success and Uninitialized all give no text, the Dismissible style and a false flag.
    val (errorString, dialogStyle, animationStatus) = when (state.overUsageSyncSignal) {
        is Fail -> {
            val error = Texts.getText(R.string.common_error_something_went_wrong)
            val style = DialogStyle.Positive(
                positiveText = Texts.getText(R.string.purchase_order_retry),
                secondaryText = Texts.getText(R.string.common_close),
                onPrimaryButtonClick = onConfirm,
                onSecondaryButtonClick = onDismiss
            )
            Triple(error, style, true)
        }
        Loading, is Success, Uninitialized -> {
            Triple(null, DialogStyle.Dismissible, false)
        }
    }

    // The list is filled only on Success. During Loading or after Fail, TransactionSummary gets an
    // empty list and shows just the list header.
    val overUsages = (state.overUsageSyncSignal as? Success)?.value.orEmpty()
    // heightIn keeps the dialog at least 256.dp tall, whether it shows only the summary or the
    // error text too.
    DialogWithText(
        modifier = Modifier.heightIn(min = 256.dp),
        text = errorString ?: "",
        style = dialogStyle,
        header = {
            DialogAnimationContent(animationStatus)
        },
        content = {
            TransactionSummary(transaction, overUsages)
        }
    )
}
