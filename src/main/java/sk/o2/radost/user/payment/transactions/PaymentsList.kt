/*
 * Renders a scrollable timeline of payment transactions with Jetpack Compose. PaymentsList feeds
 * each TransactionItem into a PaymentsListItem row. Each row draws its timeline segment through
 * VerticalLineWithBullet, then shows the amount, a type label, a date card from
 * PaymentTransactionDateText and, when the transaction has a detail, a detail hint. Apart from the
 * lazy list's scroll state, no state is held here: clicks, event consumption and overlay
 * visibility all come in and go out through parameters and callbacks.
 */
package sk.o2.radost.user.payment.transactions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlin.NoWhenBranchMatchedException

import sk.o2.compose.composables.withTag
import sk.o2.compose.stateevents.EventEffect
import sk.o2.compose.stateevents.StateEvent
import sk.o2.formatter.PriceFormatter
import sk.o2.formatter.formatDayMonth
import sk.o2.radost.R
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.bottomGradientShadow
import sk.o2.radost.base.theme.yellowColor
import sk.o2.radost.base.theme.itemPadding
import sk.o2.radost.user.payment.PaymentTransaction
import sk.o2.text.Texts

@Composable
fun PaymentsList(
    items: List<TransactionItem>,
    scrollToTopEvent: StateEvent,
    visibleEasterEgg: Boolean,
    onEasterEggClick: () -> Unit,
    onScrollToTopConsume: () -> Unit,
    onPaymentTransactionClick: (TransactionItem) -> Unit
) {
    // One state object is shared by the scroll-to-top effect, the gradient shadow modifier and the
    // LazyColumn, so all three act on the same scroll position.
    val listState = rememberLazyListState()

    // The scroll is driven by scrollToTopEvent, and onScrollToTopConsume is passed as the
    // consumption callback so the caller can mark the event as handled.
    EventEffect(
        scrollToTopEvent, onConsumed = onScrollToTopConsume
    ) {
        // scrollToItem jumps to the first row at once, without animating.
        listState.scrollToItem(0)
    }

    Box(Modifier) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .bottomGradientShadow(listState),
            state = listState
        ) {
            // Keys are list positions, not transaction identities, so after an insertion at the
            // top each key belongs to a different transaction. Only index 0 is selected and only
            // the last index is enabled. With 3 items, row 0 is selected, row 2 is enabled and row
            // 1 is neither. With a single item, both flags are true.
            itemsIndexed(
                items,
                key = { index, _ -> index },
                contentType = { _, item -> item::class.simpleName }
            ) { index, item ->
                PaymentsListItem(
                    item = item,
                    selected = if (index != 0) false else true,
                    enabled = index == items.size - 1,
                    onClick = onPaymentTransactionClick
                )
            }
        }

        // Aligned to the bottom centre of the Box and declared after the list, so it draws on top
        // of it.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Shown and hidden with an animation according to visibleEasterEgg.
            AnimatedVisibility(visible = visibleEasterEgg) {
                ClickableAnimationContent(onClick = onEasterEggClick)
            }
        }

    }
}

@Composable
fun PaymentsListItem(
    item: TransactionItem,
    selected: Boolean,
    enabled: Boolean,
    onClick: (TransactionItem) -> Unit,
) {
    // Only transactions with hasDetail get a click handler; the others get a bare Modifier, so
    // they have no ripple and never call onClick.
    val itemBackgroundModifier =
        if (item.paymentTransaction.hasDetail) Modifier.clickable { onClick.invoke(item) } else Modifier

    // IntrinsicSize.Min gives the row the height of its tallest child, which lets the
    // fillMaxHeight timeline stretch to the text column so segments of adjacent rows meet. The
    // clickable is applied before padding, so the padded edges also respond to taps. Merged
    // semantics make accessibility read the row as one node.
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).then(itemBackgroundModifier)
            .padding(
                horizontal = itemPadding
            )
            .semantics(mergeDescendants = true) {}
            .withTag("paymentsListItemRow"),
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .withTag("paymentsListItemBox"),
            contentAlignment = Alignment.Center
        ) { VerticalLineWithBullet(selected, enabled) }

        // The 30dp bottom padding makes the gap between entries, and the timeline line spans that
        // gap as well.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = itemPadding, top = 0.dp, end = itemPadding, bottom = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val paymentTransaction = item.paymentTransaction

            Row(
                modifier = Modifier.fillMaxWidth().withTag("paymentsListItemColumnRow"),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Only the amount part of the formatted price is shown; the currency sign is drawn
                // as a separate Text.
                val price =
                    PriceFormatter.formatPrice(
                        paymentTransaction.amount,
                        true
                    )

                Text(
                    text = price.amount,
                    modifier = Modifier.withTag("paymentsListItemColumnTextPrice"),
                    style = MaterialTheme.typography.h3,
                    fontSize = 26.sp
                )

                // The euro sign is fixed and nudged down 4dp to sit level with the larger 26sp
                // amount.
                Text(
                    text = "€",
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .withTag("paymentsListItemColumnText"),
                    style = MaterialTheme.typography.body1,
                    fontWeight = FontWeight.Bold
                )

            }

            Row(
                modifier = Modifier.padding(top = 4.dp).semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is picked by ordinal, so it depends on the declaration order of the
                // type's constants. Reordering them changes the labels, and any ordinal above 2
                // throws. Ordinal 0 prefers the item's tariffTitle and falls back to the
                // regular-payment string when it is null.
                val paymentTextResId = when (paymentTransaction.type.ordinal) {
                    0 -> item.tariffTitle
                        ?: Texts.getText(R.string.payments_item_regular)

                    1 -> Texts.getText(R.string.payments_item_over_usage)
                    2 -> Texts.getText(R.string.payments_item_other)
                    else -> throw NoWhenBranchMatchedException()
                }

                // A trailing space is appended to the label.
                Text(
                    text = "${paymentTextResId} ",
                    modifier = Modifier.withTag("paymentsListItemColumnPaymentText"),
                    style = MaterialTheme.typography.body1
                )

                Card(backgroundColor = MaterialTheme.colors.yellowColor) {
                    PaymentTransactionDateText(
                        paymentTransaction = paymentTransaction
                    )
                }
            }

            // This uses the same condition as the click handler, so the hint appears exactly on
            // the rows that respond to taps.
            if (paymentTransaction.hasDetail) {
                Text(
                    text = Texts.getText(R.string.payments_item_detail)
                        .uppercase(),
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .withTag("paymentsListItemColumnDetailText"),
                    style = MaterialTheme.typography.button,
                    color = MaterialTheme.colors.primary
                )
            }

        }
    }
}

@Composable
fun VerticalLineWithBullet(selected: Boolean, enabled: Boolean) {
    // Read here because MaterialTheme can only be read during composition, not inside the draw
    // lambda.
    val bulletableLineColor = MaterialTheme.colors.onSurface

    Box(
        modifier = Modifier
            .fillMaxHeight()
            .withTag("paymentsListVerticalLineWithBulletBox"),
        contentAlignment = Alignment.Center
    ) {
        // Trace for a 100px-tall row: a selected row draws from 50 to 100, an enabled row from 0
        // to 50, and any other row from 0 to 100. A row that is both draws from 50 to 50, so no
        // line is visible.
        Canvas(
            modifier = Modifier
                .fillMaxHeight()
                .width(8.dp)
                .withTag("paymentsListVerticalLineWithBulletCanvas"),
            onDraw = {
                // Timeline segment; it does not run past the first and the last item
                val centerX = size.width / 2
                drawLine(
                    color = bulletableLineColor,
                    start = Offset(centerX, if (selected) size.height / 2 else 0f),
                    end = Offset(centerX, if (enabled) size.height / 2 else size.height)
                )
            }
        )

        // Centred in the Box; the top padding shifts the visible bullet downward from the centre.
        Image(
            painter = painterResource(R.drawable.radio_button_checked_state),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 6.dp)
                .withTag("paymentsListVerticalLineWithBulletImage")
        )
    }
}

/**
 * The transaction's day and month on the yellow date card: tagged in the list, bold in the detail
 * sheet.
 */
@Composable
fun PaymentTransactionDateText(paymentTransaction: PaymentTransaction, bold: Boolean = false) {
    val padding = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
    // Bold text also switches the style from caption to body2.
    Text(
        text = formatDayMonth(7, paymentTransaction.timestamp),
        modifier = if (bold) padding else padding.withTag("paymentsListItemColumnText"),
        color = MaterialTheme.colors.onSurface,
        fontWeight = if (bold) FontWeight.Bold else null,
        style = if (bold) MaterialTheme.typography.body2 else MaterialTheme.typography.caption,
    )
}
