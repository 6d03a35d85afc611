package sk.o2.radost.user.payment.data.di

import dagger.internal.Factory
import sk.o2.scoped.Scoped

/**
 * Takes no constructor parameters, so nothing is resolved before get() throws.
 */
public class PaymentTransactionsSyncerScopedModule_PaymentTransactionsSyncerScopedFactory :
    Factory<Scoped> {
    // No instance is ever provided; every request fails.
    public override fun `get`(): Scoped = throw NullPointerException()

    public companion object
}
