/*
 * Joins the subscriber stream with the last-payment-transaction stream and maps each pair to an
 * in-app review subscriber. The result is null while either side is null. The binding is
 * contributed to SubscriberScope.
 */
package sk.o2.radost.inappreview

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import sk.o2.base.tupleOf
import sk.o2.inappreview.InAppReviewSubscriber
import sk.o2.inappreview.InAppReviewSubscriberProvider
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.base.di.SubscriberScope

/**
 * Provides subscriber's activation time and payment suspension status for _In-App Review_ criteria.
 * Uses data from _Subscription_ and _Payment_ modules.
 */
@ContributesBinding(SubscriberScope::class)
@Inject
class InAppReviewSubscriberProviderImpl(
    private val subscriberRepository: SubscriberRepository,
    private val paymentTransactionsRepository: PaymentTransactionsRepository,
) : InAppReviewSubscriberProvider {

    /**
     * combine waits until both sources have emitted at least once, then emits again whenever
     * either changes, pairing each value with the other's latest; tupleOf packs the pair for
     * destructuring.
     */
    override fun subscriber(): Flow<InAppReviewSubscriber?> =
        combine(
            subscriberRepository.subscriber,
            paymentTransactionsRepository.observeLastTransaction(),
            ::tupleOf,
        ).map { (subscriber, debt) ->
            if (subscriber != null && debt != null) {
                // The suspended flag comes from the last transaction, not from the subscriber. For
                // example, a subscriber whose last transaction is marked suspended yields
                // suspended = true.
                InAppReviewSubscriber(
                    activationTimestampMillis = subscriber.activationTimestampMillis,
                    suspended = debt.suspended,
                    default = subscriber.isDefault,
                )
            } else null
        }
}
