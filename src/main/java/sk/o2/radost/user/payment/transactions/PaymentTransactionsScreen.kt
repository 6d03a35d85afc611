/*
 * Compose UI for the payments tab. PaymentTransactionsScreen collects the view model's state and
 * hands its fields and view-model callbacks to the stateless PaymentTransactionsContent. That
 * function picks one of four bodies: a progress container, an error container, an empty-state
 * screen, or the transaction list. EmptyPaymentsScreen draws a title, a looping Lottie animation
 * and localized texts.
 */
package sk.o2.radost.user.payment.transactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.withTag
import sk.o2.compose.stateevents.StateEvent
import sk.o2.radost.R
import sk.o2.radost.base.composables.ProcessingContainer
import sk.o2.radost.base.composables.ScreenTitle
import sk.o2.radost.base.theme.DefaultPadding
import sk.o2.radost.user.payment.PaymentTransactionId
import sk.o2.text.Texts

/**
 * Drawn when the list is empty and the signal is neither Loading nor Fail. ScreenTitle and the
 * Column are both emitted into the caller's layout, so the title sits above the centred content.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EmptyPaymentsScreen() {
    ScreenTitle(
        modifier = Modifier.padding(DefaultPadding).fillMaxWidth()
            .withTag("paymentTransactionsScreenEmptyPaymentsScreenHeaderTitle"),
        titleRes = R.string.payments_title,
    )
    Column(
        modifier = Modifier.fillMaxSize().withTag("paymentTransactionsScreenEmptyPaymentsColumn"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The composition loads asynchronously, so LottieAnimation is given null until it is
        // ready, and after that the animation loops forever.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_payments_empty))
        LottieAnimation(
            composition,
            Modifier.withTag("paymentTransactionsScreenEmptyPaymentsLottieAnimation"),
            iterations = LottieConstants.IterateForever,
        )
        Text(
            Texts.getText(R.string.payments_empty_title),
            modifier = Modifier.padding(start = DefaultPadding, top = 32.dp, end = DefaultPadding)
                .withTag("paymentTransactionsScreenEmptyPaymentsTitle"),
            style = MaterialTheme.typography.h4,
        )
        // HtmlText renders the string's markup, whereas the title above uses plain Text.
        HtmlText(
            Texts.getText(R.string.payments_empty_text),
            modifier = Modifier.padding(horizontal = DefaultPadding, vertical = 18.dp)
                .withTag("paymentTransactionsScreenEmptyPaymentsText"),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun PaymentTransactionsScreen(viewModel: PaymentTransactionsViewModel) {
    // statusBarsPadding keeps the content clear of the system status bar.
    Surface(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        // collectAsState recomposes this scope whenever the view model emits a new state.
        val state by viewModel.state.collectAsState()
        PaymentTransactionsContent(
            transactionItems = state.items,
            loadTransactionsSignal = state.transactionsSignal,
            scrollToTopEvent = state.scrollToTopEvent,
            isEasterEggVisible = state.isEasterEggVisible,
            onEasterEggClick = viewModel::easterEggClicked,
            onScrollToTopConsumed = viewModel::scrollToTopConsumed,
            onTransactionSelected = viewModel::paymentTransactionClicked,
        )
    }
}

@Composable
fun PaymentTransactionsContent(
    transactionItems: List<TransactionItem>?,
    loadTransactionsSignal: Signal<Unit>,
    scrollToTopEvent: StateEvent,
    isEasterEggVisible: Boolean,
    onEasterEggClick: () -> Unit,
    onScrollToTopConsumed: () -> Unit,
    onTransactionSelected: (PaymentTransactionId) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // No content while the transaction list is null
        if (transactionItems == null) return
        // The order of the branches matters. Loading shows the spinner only while there are no
        // items, so a refresh keeps the existing list, and Fail wins over any items. For example,
        // Loading with 3 items shows the list, Fail with 3 items shows the error, and
        // Uninitialized with 0 items shows the empty screen.
        when {
            loadTransactionsSignal is Loading && transactionItems.isEmpty() -> ProcessingContainer()
            loadTransactionsSignal is Fail -> PaymentsErrorContainer()
            // Below this empty-list case, the else branch shows PaymentsList and turns each tapped
            // item into its transaction id for the view model.
            transactionItems.isEmpty() -> EmptyPaymentsScreen()
            else -> PaymentsList(
                items = transactionItems,
                scrollToTopEvent = scrollToTopEvent,
                visibleEasterEgg = isEasterEggVisible,
                onEasterEggClick = onEasterEggClick,
                onScrollToTopConsume = onScrollToTopConsumed,
                onPaymentTransactionClick = { onTransactionSelected(it.paymentTransaction.id) },
            )
        }
    }
}
