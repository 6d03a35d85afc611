/*
 * Reports whether any long-running change for the current subscriber is still in flight. Four
 * source flows are merged with combine: services, the loaded subscriber, the last payment
 * transaction and the promo code mutation state. Each combined emission is reduced to one Boolean
 * by isProcessing. The class keeps one instance per subscriber scope and is bound as the
 * GlobalProcessingRepository implementation.
 */
package sk.o2.radost.user.globalprocessing

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.mutation.MutationState
import sk.o2.mutation.isInProgress
import sk.o2.promocodes.PromoCodesRepository
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.subscriber.LoadedSubscriber
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.services.Service
import sk.o2.services.ServiceRepository

@ContributesBinding(SubscriberScope::class)
@Inject
@SingleIn(SubscriberScope::class)
class GlobalProcessingRepositoryImpl(
    private val serviceRepository: ServiceRepository,
    private val subscriberRepository: SubscriberRepository,
    private val paymentTransactionsRepository: PaymentTransactionsRepository,
    private val promoCodesRepository: PromoCodesRepository,
    private val dispatcherProvider: DispatcherProvider,
) : GlobalProcessingRepository {
    /**
     * Built lazily, so the combined flow is created once per instance on first access. It stays
     * cold and subscribes to all four sources again for each collector.
     */
    override val isGlobalProcessing: Flow<Boolean> by lazy {
        // combine emits nothing until every source has emitted at least once. After that, it
        // recomputes on each new value from any source.
        combine(
            serviceRepository.observeServices(),
            subscriberRepository.subscriber,
            paymentTransactionsRepository.observeLastTransaction(),
            promoCodesRepository.observeMutationState(),
            ::isProcessing,
        )
    }

    /**
     * True while a subscriber, debt, promo code or service change is still in progress.
     */
    private fun isProcessing(
        services: List<Service>?,
        subscriber: LoadedSubscriber?,
        debt: Debt?,
        isPromoCodeProcessing: Boolean,
    ): Boolean =
        (subscriber != null && subscriber.terminationMutationState.isInProgress()) ||
            (subscriber != null && subscriber.tariffChangeMutationState.isInProgress()) ||
            (subscriber != null && subscriber.portInMutationState.isInProgress()) ||
            (debt != null && debt.paymentMutationState.isInProgress()) ||
            isPromoCodeProcessing ||
            services?.any { it.mutationState.isInProgress() } == true
}
