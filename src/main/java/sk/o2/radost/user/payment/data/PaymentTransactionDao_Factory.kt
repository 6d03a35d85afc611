/*
 * Dagger factory that assembles a PaymentTransactionDao from a dispatcher provider plus two query
 * objects from the database module's factories: the transaction queries and the sync-timestamp
 * queries. The constructor takes the concrete factory types but stores them as Providers, so get()
 * relies only on the Provider interface. Each get() call asks every provider anew and passes the
 * results by position.
 */
package sk.o2.radost.user.payment.data

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.radost.db.di.DatabaseModule_PaymentTransactionQueriesFactory
import sk.o2.radost.db.di.DatabaseModule_PaymentTransactionSyncTimestampQueriesFactory
import sk.o2.radost.user.payment.db.PaymentTransactionQueries
import sk.o2.radost.user.payment.db.PaymentTransactionSyncTimestampQueries

public class PaymentTransactionDao_Factory(
    dispatcherProvider: Provider<DispatcherProvider>,
    paymentTransactionQueries: DatabaseModule_PaymentTransactionQueriesFactory,
    paymentTransactionSyncTimestampQueries: DatabaseModule_PaymentTransactionSyncTimestampQueriesFactory,
) : Factory<PaymentTransactionDao> {
    private val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

    private val paymentTransactionQueries: Provider<PaymentTransactionQueries> =
        paymentTransactionQueries

    private val paymentTransactionSyncTimestampQueries:
            Provider<PaymentTransactionSyncTimestampQueries> = paymentTransactionSyncTimestampQueries

    /**
     * Argument order must match the PaymentTransactionDao constructor's parameter order.
     */
    public override fun `get`(): PaymentTransactionDao = PaymentTransactionDao(
        dispatcherProvider.get(),
        paymentTransactionQueries.get(),
        paymentTransactionSyncTimestampQueries.get(),
    )

    public companion object
}
