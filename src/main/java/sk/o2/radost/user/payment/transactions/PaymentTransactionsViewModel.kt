/*
 * Builds the screen state for the payment transactions list from tariffs, stored transactions, the
 * syncer's transactions signal and an easter-egg flag. setup joins tariffs with transactions on
 * the default dispatcher and labels each regular transaction with its tariff title. One coroutine
 * on scope merges those labelled items with the delayed signal and the easter-egg flow. Each
 * merged emission replaces the items and may raise a one-shot scroll-to-top event, which the UI
 * clears through scrollToTopConsumed.
 */
package sk.o2.radost.user.payment.transactions

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.Signal
import sk.o2.base.ext.delayNonFirst
import sk.o2.radost.user.payment.PaymentTransactionId
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.compose.stateevents.StateEvent
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.easteregg.EasterEggRepository
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.user.payment.PaymentTransaction
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.payment.PaymentTransactionsSyncer

class PaymentTransactionsViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val tariffRepository: TariffRepositoryImpl,
    private val paymentTransactionsRepository: PaymentTransactionsRepository,
    private val paymentTransactionsSyncer: PaymentTransactionsSyncer,
    private val easterEggRepository: EasterEggRepository,
    val controller: PaymentTransactionsController,
) : BaseViewModel<PaymentTransactionsViewModel.State>(state, dispatcherProvider) {

    /**
     * transactionsSignal holds the last signal written to the state, so the reduce step can tell a
     * new signal from one it has already handled.
     */
    data class State(
        val items: List<TransactionItem>?,
        val transactionsSignal: Signal<Unit>,
        val scrollToTopEvent: StateEvent,
        val isEasterEggVisible: Boolean,
    )

    override fun setup() {
        val transactionItems = tariffRepository.tariffs
            .combine(paymentTransactionsRepository.observeAllTransactions()) { tariffs, transactions ->
                tariffs to transactions
            }
            .map { (tariffs, transactions) ->
                transactions.map { transaction ->
                    val tariffName = when (transaction.type) {
                        // A regular transaction takes the title of the tariff with the same
                        // tariffId, with each ∞ replaced by the letter o; no matching tariff or a
                        // null title leaves the name null.
                        PaymentTransaction.Type.REGULAR ->
                            tariffs.find { it.tariffId == transaction.tariffId }?.title?.replace("∞", "o")
                        // Over-usage transactions never carry a tariff name.
                        PaymentTransaction.Type.OVER_USAGE -> null
                    }
                    TransactionItem(transaction, tariffName)
                }
            }
            .flowOn(dispatcherProvider.default)

        /**
         * distinctUntilChanged drops syncer state updates whose signal equals the previous one, so
         * only a changed signal passes on.
         */
        val transactionsSignalFlow = paymentTransactionsSyncer.state.map { it.transactionsSignal }.distinctUntilChanged()
        /**
         * Every signal after the first reaches the state 50 ms late.
         */
        val scrollToTopEventFlow = transactionsSignalFlow
            .delayNonFirst(50.milliseconds)

        scope.launch {
            val easterEggsFlow = easterEggRepository.getEasterEggsFlow()
            // combine emits nothing until all three flows have emitted once, then re-emits with
            // the latest value of each whenever any one of them changes.
            combine(transactionItems, scrollToTopEventFlow, easterEggsFlow) { transactions, transactionsSignal, isEasterEggVisible ->
                Triple(transactions, transactionsSignal, isEasterEggVisible)
            }
                .collect { (transactions, transactionsSignal, isEasterEggVisible) ->
                    reduce {
                        // A new transactions signal triggers scrollToTopEvent; otherwise the state keeps it.
                        it.copy(
                            items = transactions,
                            transactionsSignal = transactionsSignal,
                            scrollToTopEvent = if (transactionsSignal != it.transactionsSignal) StateEvent.Triggered else it.scrollToTopEvent,
                            isEasterEggVisible = isEasterEggVisible
                        )
                    }
                }
        }
    }

    /** The easter egg under the list opens the easter-egg gift screen. */
    fun easterEggClicked() = OpenEasterEggGiftAction(this).invoke()

    /**
     * Clearing the event here stops a later reduce that keeps the same signal from carrying the
     * Triggered value forward again.
     */
    fun scrollToTopConsumed() {
        reduce { it.copy(scrollToTopEvent = StateEvent.Consumed) }
    }

    /** A transaction with a detail opens its detail sheet. */
    fun paymentTransactionClicked(id: PaymentTransactionId) = OnTransactionSelected(this).invoke(id)
}
