/*
 * Maps the previous detail-dialog State to a new one that keeps its transaction and uses the sync
 * signal captured at construction, leaving prev itself unchanged.
 */
package sk.o2.radost.user.payment.transactions

import sk.o2.base.Signal
import sk.o2.radost.user.overusagedetails.AccumulatedOverUsage

internal class SyncSignalStateUpdater(private val overUsageSyncSignal: Signal<List<AccumulatedOverUsage>>) :
    (PaymentTransactionDetailDialogViewModel.State) -> PaymentTransactionDetailDialogViewModel.State {
    override fun invoke(prev: PaymentTransactionDetailDialogViewModel.State) =
        PaymentTransactionDetailDialogViewModel.State(
            prev.transaction,
            overUsageSyncSignal,
        )
}
