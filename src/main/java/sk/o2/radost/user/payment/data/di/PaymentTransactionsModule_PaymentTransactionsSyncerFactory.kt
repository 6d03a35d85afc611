/*
 * Dagger factory that builds the PaymentTransactionsSyncer as a PaymentTransactionsSyncerImpl. The
 * syncer is wired to the dispatcher, the transaction repository, the transaction and debt DAOs,
 * the in-app notification store, analytics, a natural-sync helper and the subscriber id.
 * Constructor arguments that are concrete generated factories are stored as Provider fields, so
 * get() treats every dependency the same way. Each get() call reads all providers afresh and also
 * creates a new starting State.
 */
package sk.o2.radost.user.payment.data.di

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import sk.o2.analytics.Analytics
import sk.o2.base.DispatcherProvider
import sk.o2.base.Uninitialized
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.payment.PaymentTransactionsSyncer
import sk.o2.radost.user.payment.data.DebtDao
import sk.o2.radost.user.payment.data.DebtDao_Factory
import sk.o2.radost.user.payment.data.PaymentTransactionDao
import sk.o2.radost.user.payment.data.PaymentTransactionDao_Factory
import sk.o2.radost.user.payment.data.PaymentTransactionsSyncerImpl
import sk.o2.subscriber.SubscriberId
import sk.o2.sync.NaturalSyncHelper
import sk.o2.sync.di.SyncUtilsModule_NaturalSyncHelperFactory

public class PaymentTransactionsModule_PaymentTransactionsSyncerFactory(
    dispatcherProvider: Provider<DispatcherProvider>,
    paymentTransactionsRepository: Provider<PaymentTransactionsRepository>,
    paymentTransactionDao: PaymentTransactionDao_Factory,
    debtDao: DebtDao_Factory,
    inAppNotificationsStore: Provider<InAppNotificationsStore>,
    analytics: Provider<Analytics>,
    naturalSyncHelper: SyncUtilsModule_NaturalSyncHelperFactory,
    subscriberId: InstanceFactory<SubscriberId>,
) : Factory<PaymentTransactionsSyncer> {
    private val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

    private val paymentTransactionsRepository: Provider<PaymentTransactionsRepository> =
        paymentTransactionsRepository

    private val paymentTransactionDao: Provider<PaymentTransactionDao> = paymentTransactionDao

    private val debtDao: Provider<DebtDao> = debtDao

    private val inAppNotificationsStore: Provider<InAppNotificationsStore> =
        inAppNotificationsStore

    private val analytics: Provider<Analytics> = analytics

    private val naturalSyncHelper: Provider<NaturalSyncHelper> = naturalSyncHelper

    /**
     * Comes from an InstanceFactory, so every call returns the same SubscriberId.
     */
    private val subscriberId: Provider<SubscriberId> = subscriberId

    /**
     * The initial State has both of its fields set to Uninitialized. A new State object is made on
     * each call, so syncers built here never share one State instance. The remaining arguments
     * follow the constructor's parameter order.
     */
    public override fun `get`(): PaymentTransactionsSyncer =
        PaymentTransactionsSyncerImpl(
            PaymentTransactionsSyncer.State(Uninitialized, Uninitialized),
            dispatcherProvider.get(),
            paymentTransactionsRepository.get(),
            paymentTransactionDao.get(),
            debtDao.get(),
            inAppNotificationsStore.get(),
            analytics.get(),
            naturalSyncHelper.get(),
            subscriberId.get(),
        )

    public companion object
}
