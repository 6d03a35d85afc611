/*
 * Stores, clears and reads the promo code mutation state of a subscriber's discount through
 * DiscountDao. It also turns that state into a live flag that shows whether a promo code is being
 * processed.
 */
package sk.o2.radost.user.discount

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import sk.o2.mutation.MutationState
import sk.o2.promocodes.PromoCodeProcessingStateHolder
import sk.o2.subscriber.SubscriberId

@ContributesBinding(AppScope::class)
@Inject
class PromoCodeProcessingStateHolderImpl(
    private val discountDao: DiscountDao,
) : PromoCodeProcessingStateHolder {
    override fun saveMutationState(id: SubscriberId, state: MutationState) {
        discountDao.setPromoCodeMutationState(id, state)
    }

    override fun clearMutationState(id: SubscriberId) {
        discountDao.clearPromoCodeMutationState(id)
    }

    /**
     * The flag is true only when a discount row exists and its promo code state is neither null
     * nor MutationState.None. A missing row emits false.
     */
    override fun isPromoCodeProcessing(id: SubscriberId): Flow<Boolean> {
        return discountDao.observeDiscount(id)
            .map { discount ->
                discount?.promoCodeMutationState.let { state ->
                    state != null && state != MutationState.None
                }
            }
    }

    /**
     * Returns null when no discount row is loaded for the subscriber.
     */
    override fun getMutationState(id: SubscriberId): MutationState? {
        return discountDao.loadDiscount(id)?.promoCodeMutationState
    }
}
