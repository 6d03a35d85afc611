/*
 * Storage contract for per-subscriber discount rows: a promo-code mutation state is set, cleared
 * or traced back to its subscriber by mutation id, and discount figures are saved, loaded or
 * observed.
 */
package sk.o2.radost.user.discount

import kotlinx.coroutines.flow.Flow
import sk.o2.mutation.MutationId
import sk.o2.mutation.MutationState
import sk.o2.subscriber.SubscriberId

interface DiscountDao {
    fun setPromoCodeMutationState(subscriberId: SubscriberId, state: MutationState)

    fun clearPromoCodeMutationState(subscriberId: SubscriberId)

    fun findSubscriberIdByMutationId(mutationId: MutationId): SubscriberId?

    fun loadDiscount(subscriberId: SubscriberId): Discount?

    fun observeDiscount(subscriberId: SubscriberId): Flow<Discount?>

    fun saveDiscountData(data: Discount.Data?, subscriberId: SubscriberId, fullRefresh: Boolean)
}
