package sk.o2.radost.user.payment

import sk.o2.base.Signal
import sk.o2.scoped.StatefulScoped

interface PaymentTransactionsSyncer : StatefulScoped<PaymentTransactionsSyncer.State> {
    /**
     * Unlike the repository's suspending sync, this returns immediately and takes default amounts.
     */
    fun syncTransactions(
        defaultRecurringAmount: Double,
        defaultOtherAmount: Double,
        defaultAnnualAmount: Double
    )

    data class State(
        val silentPaymentSignal: Signal,
        val transactionsSignal: Signal
    )
}
