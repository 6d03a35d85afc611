/*
 * A discount row holding optional discount data, the promo-code mutation's state, id and
 * timestamp, and its subscriber, plus the adapters that convert those columns.
 */
package sk.o2.radost.user.discount.db

import app.cash.sqldelight.EnumColumnAdapter
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.discount.Discount.Data
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.subscriber.SubscriberId

data class Discount(
    val discountData: Data?,
    val promoCode_mutationState: DbMutationState,
    val promoCode_mutationId: MutationId?,
    val promoCode_mutationTimestamp: Long?,
    val subscriberId: SubscriberId,
) {
    /**
     * The timestamp needs no adapter because it is bound and read as a Long.
     */
    class Adapter(
        val mutationStateAdapter: EnumColumnAdapter<DbMutationState>,
        val mutationIdAdapter: IdColumnAdapter<MutationId>,
        val subscriberIdAdapter: IdColumnAdapter<SubscriberId>,
        val discountDataAdapter: JsonColumnAdapter<Data>,
    )
}
