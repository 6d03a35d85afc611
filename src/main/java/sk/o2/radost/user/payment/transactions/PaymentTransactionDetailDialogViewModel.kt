/*
 * Backs a dialog that shows one payment transaction together with its over-usage details. setup
 * starts three coroutines in scope, and the first two read one shared observation of the
 * transaction. One dismisses the dialog when that observation emits null. Another pairs each
 * non-null transaction with a new over-usage sync signal and writes both into State. The third
 * reruns the sync each time retryClick emits on retryFlow.
 */
package sk.o2.radost.user.payment.transactions

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import sk.o2.base.Signal
import sk.o2.base.ext.filterIsNull
import sk.o2.base.ext.shareLatest
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.user.overusagedetails.AccumulatedOverUsage
import sk.o2.radost.user.overusagedetails.OverUsageDetailsSyncerImpl
import sk.o2.radost.user.payment.PaymentTransaction
import sk.o2.radost.user.payment.PaymentTransactionId
import sk.o2.radost.user.payment.PaymentTransactionsRepository

class PaymentTransactionDetailDialogViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val transactionId: PaymentTransactionId,
    private val paymentTransactionsRepository: PaymentTransactionsRepository,
    private val overUsageDetailsSyncer: OverUsageDetailsSyncerImpl,
    private val detailDialogController: PaymentTransactionDetailDialogController,
) : BaseViewModel<PaymentTransactionDetailDialogViewModel.State>(state, dispatcherProvider) {
    /**
     * With no replay or buffer, a retry emitted before the collector in setup subscribes is
     * dropped; after that, emit suspends until that collector receives it.
     */
    private val retryFlow = MutableSharedFlow<Unit>()

    override fun setup() {
        val observedTransaction = paymentTransactionsRepository.observeTransaction(transactionId)
            .shareLatest(scope)

        scope.launch {
            observedTransaction
                .filterIsNull()
                .collect {
                    // The transaction no longer exists, so the dialog is closed.
                    yield()
                    detailDialogController.dismissDialog()
                }
        }

        scope.launch {
            observedTransaction
                .filterNotNull()
                .flatMapLatest { transaction ->
                    signalOf { overUsageDetailsSyncer.sync(transactionId) }
                        .map { syncSignal -> transaction to syncSignal }
                }
                .flowOn(dispatcherProvider.default)
                .collect { (transaction, overUsageSyncSignal) ->
                    reduce {
                        it.copy(
                            transaction = transaction,
                            overUsageSyncSignal = overUsageSyncSignal,
                        )
                    }
                }
        }

        scope.launch {
            // A second retry tap cancels a retry sync that is still running and starts a new one.
            retryFlow
                .flatMapLatest { signalOf { overUsageDetailsSyncer.sync(transactionId) } }
                .collect { syncSignal ->
                    reduce(SyncSignalStateUpdater(syncSignal))
                }
        }
    }

    fun retryClick() {
        scope.launch {
            retryFlow.emit(Unit)
        }
    }

    fun backClick() {
        detailDialogController.dismissDialog()
    }

    /**
     * overUsageSyncSignal is written both by the transaction collector and by each retry through
     * SyncSignalStateUpdater.
     */
    data class State(
        val transaction: PaymentTransaction?,
        val overUsageSyncSignal: Signal<List<AccumulatedOverUsage>>,
    )
}
