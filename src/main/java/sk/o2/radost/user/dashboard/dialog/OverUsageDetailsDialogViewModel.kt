/*
 * Keeps an over-usage dialog in sync with the latest debt from the payment repository. One shared
 * debt flow feeds three collectors. The first closes the dialog when the debt disappears, the
 * second fetches missing debt details, and the third maps the debt and the global processing flag
 * into the state. Each collector writes its own fields through reduce, and the pay and close
 * clicks go straight to the controller.
 */
package sk.o2.radost.user.dashboard.dialog

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.Quintuple
import sk.o2.base.Signal
import sk.o2.base.Uninitialized
import sk.o2.base.ext.filterIsNull
import sk.o2.base.Fail
import sk.o2.base.ext.shareLatest
import sk.o2.base.ext.signalOf
import sk.o2.base.tupleOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.mutation.isInProgress
import sk.o2.radost.base.utils.userMessage
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.radost.user.dashboard.toOverUsageLevel
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.PaymentTransactionsRepository

class OverUsageDetailsDialogViewModel(
    state: OverUsageDetailsDialogViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val controller: OverUsageDetailsDialogController,
    private val paymentTransactionsRepository: PaymentTransactionsRepository,
    private val globalProcessingRepository: GlobalProcessingRepository,
) : BaseViewModel<OverUsageDetailsDialogViewModel.State>(state, dispatcherProvider) {

    override fun setup() {
        // Latest debt, shared by the collectors below
        val currentPendingPaymentFlow = paymentTransactionsRepository.observeLastTransaction().shareLatest(scope)

        // Dismisses the dialog once the debt is gone
        scope.launch {
            // Each null emission of the shared flow calls dismissDialog, so the debt clearing
            // again would call it again.
            currentPendingPaymentFlow.filterIsNull().collect {
                controller.dismissDialog()
            }
        }
        // Fetches the debt's details when they are missing
        scope.launch {
            // Keying on id plus hasDetails means changes such as the payment state don't restart
            // the fetch, since distinctUntilChanged drops keys equal to the previous one.
            currentPendingPaymentFlow
                .map { it?.let { IdAndHasDetails(it.id, it.details != null) } }
                .distinctUntilChanged()
                .flatMapLatest {
                    // flatMapLatest cancels a running fetch when the key changes. For example,
                    // debt 7 without details emits (7, false) and starts a fetch; when details
                    // arrive the key becomes (7, true), and the signal returns to Uninitialized.
                    if (it == null || it.hasDetails) flowOf(Uninitialized)
                    else signalOf { paymentTransactionsRepository.fetchDebtTransactions(it.id) }
                }
                .flowOn(dispatcherProvider.default)
                .collect { signal -> reduce { it.copy(signal = signal) } }
        }
        scope.launch {
            // Null debts are filtered out here, so while the dialog is being dismissed the state
            // keeps the last debt's values.
            val debtItem = currentPendingPaymentFlow.filterNotNull().distinctUntilChanged()
            val isGlobalProcessing = globalProcessingRepository.isGlobalProcessing
            // combine emits only after both flows have emitted once, then again whenever either of
            // them changes.
            combine(
                debtItem,
                isGlobalProcessing,
            ) { debt, isGlobalProcessing ->
                tupleOf(
                    debt,
                    isGlobalProcessing,
                )
            }.map {
                val (debt, isGlobalProcessing) = it
                val destination = toOverUsageLevel(debt.otherAmount)
                // Null details stay null; with duplicate categories the later entry's amount
                // overwrites the earlier one.
                val details = debt.details?.associateBy({ it.category }, { it.amount })
                Quintuple(
                    debt.otherAmount,
                    destination,
                    details,
                    debt.paymentMutationState.isInProgress(),
                    isGlobalProcessing
                )
            }
                .flowOn(dispatcherProvider.default)
                .collect { (amount, level, details, isProcessing, isGlobalProcessing) ->
                    reduce {
                        // State.amount is the debt's over-usage amount, the same value the level
                        // is derived from.
                        it.copy(
                            amount = amount,
                            level = level,
                            isProcessing = isProcessing,
                            isGlobalProcessing = isGlobalProcessing,
                            details = details,
                        )
                    }
                }
        }
    }

    fun payClick() = controller.openPayment()

    fun closeClick() = controller.dismissDialog()

    /**
     * The fetch collector sets only signal, and the combine collector sets every other field, so
     * neither reduce overwrites the other's values.
     */
    data class State(
        val amount: Double,
        val level: Dashboard.OverUsageTile.Level,
        val isProcessing: Boolean,
        val isGlobalProcessing: Boolean,
        val details: Map<Debt.Detail.Category, Double>?,
        val signal: Signal<Unit>,
    ) {
        /** The error of the details fetch, shown above the sheet's header. */
        val message: String? get() = (signal as? Fail)?.throwable?.userMessage()
    }
}
