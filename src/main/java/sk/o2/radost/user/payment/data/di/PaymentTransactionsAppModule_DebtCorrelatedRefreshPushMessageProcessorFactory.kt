/*
 * Dagger factory for a PushMessageProcessorEntry with any type argument; it takes no dependencies
 * and keeps no state.
 */
package sk.o2.radost.user.payment.data.di

import dagger.internal.Factory
import sk.o2.push.router.processor.PushMessageProcessorEntry

public class PaymentTransactionsAppModule_DebtCorrelatedRefreshPushMessageProcessorFactory :
    Factory<PushMessageProcessorEntry<*>> {
    // No instance is ever provided; every request fails.
    public override fun `get`(): PushMessageProcessorEntry<*> =
        throw NullPointerException()

    public companion object
}
