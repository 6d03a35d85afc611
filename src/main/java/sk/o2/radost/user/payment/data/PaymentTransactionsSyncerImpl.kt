package sk.o2.radost.user.payment.data

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.Loading
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalFlow
import sk.o2.base.ext.startWithLoading
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.payment.PaymentTransactionsSyncer
import sk.o2.scoped.BaseStatefulScoped
import sk.o2.subscriber.SubscriberId
import sk.o2.sync.NaturalSyncHelper

/**
 * Bound both as the PaymentTransactionsSyncer and into the subscriber-scope set, with one instance
 * per subscriber scope.
 */
@ContributesBinding(SubscriberScope::class)
@ContributesIntoSet(SubscriberScope::class)
@Inject
@SingleIn(SubscriberScope::class)
class PaymentTransactionsSyncerImpl(
    initialState: PaymentTransactionsSyncer.State = PaymentTransactionsSyncer.State(
        paymentTransactionsSyncSignal = Uninitialized,
        silentPaymentSignal = Uninitialized,
    ),
    dispatcherProvider: DispatcherProvider,
    private val paymentTransactionsRepository: PaymentTransactionsRepository,
    private val paymentTransactionsDao: PaymentTransactionDao,
    private val debtDao: DebtDao,
    private val inAppNotificationsStore: InAppNotificationsStore,
    private val analytics: Analytics,
    private val naturalSyncHelper: NaturalSyncHelper,
    private val subscriberId: SubscriberId
) : BaseStatefulScoped<PaymentTransactionsSyncer.State>(
    initialState,
    dispatcherProvider.io()
), PaymentTransactionsSyncer {

    /**
     * The two launches run independently, so the debt reset never waits for the first sync signal.
     */
    override fun setup() {
        scope.launch {
            naturalSyncHelper.syncFlow(
                PaymentTransactionsTtlConfigKey,
                { paymentTransactionsDao.lastSyncTimestamp(subscriberId) ?: 0L },
                paymentTransactionsRepository::syncPaymentTransactions
            ).collect { signal ->
                updateState { it.copy(paymentTransactionsSyncSignal = signal) }
            }
        }
        scope.launch {
            // Resets the payment mutation state of this subscriber's debts
            debtDao.resetPaymentMutationState(subscriberId)
        }
    }

    override fun silentPayment(accountAmount: Double, queryAmount: Double, mobilePhoneNumber: Double) {
        // A call made while the previous payment signal is still Loading is ignored.
        if (state.value.silentPaymentSignal == Loading) return
        scope.launch {
            // Analytics and the notification run only after the repository call returns normally.
            // startWithLoading(true) emits Loading first, so the guard above sees it.
            signalFlow {
                paymentTransactionsRepository.silentPayment(accountAmount, queryAmount, mobilePhoneNumber)
                analytics.trackEvent("payment", null)
                inAppNotificationsStore.submit(
                    InAppNotificationsStore.Request(
                        R.string.account_payment_success_title,
                        R.string.account_payment_failure_title,
                    )
                )
            }
                .startWithLoading(true)
                .collect { signal ->
                    updateState { it.copy(silentPaymentSignal = signal) }
                }
        }
    }
}
