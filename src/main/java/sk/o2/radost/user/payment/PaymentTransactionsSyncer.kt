package sk.o2.radost.user.payment

import sk.o2.base.Signal
import sk.o2.scoped.StatefulScoped

interface PaymentTransactionsSyncer : StatefulScoped<PaymentTransactionsSyncer.State> {
    /**
     * Unlike the repository's suspending payment, this returns immediately; the outcome arrives
     * as [State.silentPaymentSignal].
     */
    fun silentPayment(
        recurringAmount: Double,
        otherAmount: Double,
        annualAmount: Double
    )

    data class State(
        val silentPaymentSignal: Signal<Unit>,
        val transactionsSignal: Signal<Unit>
    )
}
