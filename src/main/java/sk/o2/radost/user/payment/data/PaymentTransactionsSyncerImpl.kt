/*
 * Tracks two signals for one subscriber: one for syncing payment transactions and one for a silent
 * payment. setup starts a natural sync keyed by PaymentTransactionsTtlConfigKey and writes every
 * emitted signal into transactionsSignal. In a separate coroutine it resets the payment mutation
 * state of the subscriber's debts. silentPayment runs the payment inside signalOf and mirrors each
 * emitted signal into silentPaymentSignal. All coroutines run in the scope on the io dispatcher,
 * and state changes go only through reduce.
 */
package sk.o2.radost.user.payment.data

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.Loading
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalOf
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.payment.PaymentTransactionsSyncer
import sk.o2.radost.user.payment.R
import sk.o2.scoped.BaseStatefulScoped
import sk.o2.scoped.Scoped
import sk.o2.subscriber.SubscriberId
import sk.o2.sync.NaturalSyncHelper

/**
 * Registered both as the PaymentTransactionsSyncer binding and in the Scoped set, with one
 * instance per subscriber scope.
 */
@ContributesBinding(SubscriberScope::class, binding = binding<PaymentTransactionsSyncer>())
@ContributesIntoSet(SubscriberScope::class, binding = binding<Scoped>())
@Inject
@SingleIn(SubscriberScope::class)
class PaymentTransactionsSyncerImpl(
    initialState: PaymentTransactionsSyncer.State = PaymentTransactionsSyncer.State(
        transactionsSignal = Uninitialized,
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
    dispatcherProvider.io
), PaymentTransactionsSyncer {

    override fun setup() {
        scope.launch {
            // fetchRemoteTimestamp falls back to 0L when the DAO holds no sync time for this
            // subscriber.
            naturalSyncHelper(
                syncStamp = PaymentTransactionsTtlConfigKey,
                fetchRemoteTimestamp = { paymentTransactionsDao.lastSyncTimestamp(subscriberId) ?: 0L },
                sync = paymentTransactionsRepository::syncPaymentTransactions
            ).collect { signal ->
                reduce { it.copy(transactionsSignal = signal) }
            }
        }
        // Runs in its own coroutine so the reset does not wait behind the sync collection above.
        scope.launch {
            // Resets the payment mutation state of this subscriber's debts
            debtDao.resetPaymentMutationState(subscriberId)
        }
    }

    override fun silentPayment(recurringAmount: Double, otherAmount: Double, annualAmount: Double) {
        // While a payment's signal is Loading, a repeated call returns at once instead of starting
        // a second payment.
        if (state.value.silentPaymentSignal == Loading) return
        scope.launch {
            // The steps run in order, so if the repository call throws, neither the analytics
            // event nor the notification is sent.
            signalOf {
                paymentTransactionsRepository.silentPayment(recurringAmount, otherAmount, annualAmount)
                analytics.trackEvent("payment", null)
                // The request carries both a success title and a failure title.
                inAppNotificationsStore.submit(
                    InAppNotificationsStore.Request(
                        R.string.account_payment_success_title,
                        R.string.account_payment_failure_title,
                    )
                )
            }
                .collect { signal ->
                    reduce { it.copy(silentPaymentSignal = signal) }
                }
        }
    }
}
