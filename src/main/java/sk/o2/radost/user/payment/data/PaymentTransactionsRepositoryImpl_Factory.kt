/*
 * Dagger factory that assembles a PaymentTransactionsRepositoryImpl from several parts: three API
 * clients (registered cards, payment transactions, over-usage details), the transaction and debt
 * DAOs, the subscriber id, a mutation id generator and a dispatcher provider. Most dependencies
 * arrive as concrete generated factories and are stored as Provider fields. get() reads each one
 * and passes them to the constructor in its parameter order, then adds a clock as the last
 * argument.
 */
package sk.o2.radost.user.payment.data

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.clock.RealClock
import sk.o2.mutation.MutationIdGenerator
import sk.o2.mutation.di.MutationModule_ModificationIdGeneratorFactory
import sk.o2.radost.user.overusagedetails.OverUsageDetailsApiClient
import sk.o2.radost.user.overusagedetails.OverUsageDetailsApiClientImpl_Factory
import sk.o2.registeredcard.remote.RegisteredCardApiClient
import sk.o2.registeredcard.remote.RegisteredCardApiClientImpl_Factory
import sk.o2.subscriber.SubscriberId

public class PaymentTransactionsRepositoryImpl_Factory(
    registeredCardApiClient: RegisteredCardApiClientImpl_Factory,
    paymentTransactionsApiClient: PaymentTransactionsApiClient_Factory,
    overUsageDetailsApiClient: OverUsageDetailsApiClientImpl_Factory,
    paymentTransactionDao: PaymentTransactionDao_Factory,
    debtDao: DebtDao_Factory,
    subscriberId: InstanceFactory<SubscriberId>,
    modificationIdGenerator: MutationModule_ModificationIdGeneratorFactory,
    dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<PaymentTransactionsRepositoryImpl> {
    private val registeredCardApiClient: Provider<RegisteredCardApiClient> = registeredCardApiClient

    private val paymentTransactionsApiClient: Provider<PaymentTransactionsApiClient> =
        paymentTransactionsApiClient

    private val overUsageDetailsApiClient: Provider<OverUsageDetailsApiClient> =
        overUsageDetailsApiClient

    /**
     * Kept as the concrete factory type; its get() yields a PaymentTransactionDao directly.
     */
    private val paymentTransactionDao: PaymentTransactionDao_Factory = paymentTransactionDao

    private val debtDao: Provider<DebtDao> = debtDao

    /**
     * Backed by an InstanceFactory, so every get() returns the same bound SubscriberId.
     */
    private val subscriberId: Provider<SubscriberId> = subscriberId

    private val modificationIdGenerator: Provider<MutationIdGenerator> = modificationIdGenerator

    private val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

    /**
     * The clock is not injected: get() creates a new RealClock on every call, so it cannot be
     * replaced through the dependency graph.
     */
    public override fun `get`(): PaymentTransactionsRepositoryImpl =
        PaymentTransactionsRepositoryImpl(
            registeredCardApiClient.get(),
            paymentTransactionsApiClient.get(),
            overUsageDetailsApiClient.get(),
            paymentTransactionDao.get(),
            debtDao.get(),
            subscriberId.get(),
            modificationIdGenerator.get(),
            dispatcherProvider.get(),
            RealClock(),
        )

    public companion object
}
