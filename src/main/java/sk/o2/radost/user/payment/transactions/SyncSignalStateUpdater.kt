package sk.o2.radost.user.payment.transactions

import sk.o2.base.Signal

internal class SyncSignalStateUpdater(private val overUsageSyncSignal: Signal) :
    (PaymentTransactionDetailDialogViewModel.State) -> PaymentTransactionDetailDialogViewModel.State {
    /**
     * Builds a new State that keeps prev's transaction and replaces only the sync signal. prev
     * itself is left unchanged.
     */
    override fun invoke(prev: PaymentTransactionDetailDialogViewModel.State) =
        PaymentTransactionDetailDialogViewModel.State(
            prev.transaction,
            overUsageSyncSignal,
        )
}
