package sk.o2.promocodes

import kotlinx.coroutines.flow.Flow
import sk.o2.mutation.MutationState
import sk.o2.subscriber.SubscriberId

/**
 * The mutation state of the subscriber's promo code that is being applied
 * (PromoCodeProcessingStateHolderImpl keeps it in the discount row).
 */
interface PromoCodeProcessingStateHolder {
    fun saveMutationState(id: SubscriberId, state: MutationState)

    fun clearMutationState(id: SubscriberId)

    fun isPromoCodeProcessing(id: SubscriberId): Flow<Boolean>

    fun getMutationState(id: SubscriberId): MutationState?
}
