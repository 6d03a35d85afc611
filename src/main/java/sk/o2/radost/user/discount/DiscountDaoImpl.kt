/*
 * Implements DiscountDao on the generated SQLDelight discount queries. Mutation state is split
 * into state, id and timestamp columns on write and rebuilt by mapper on read, so loadDiscount and
 * observeDiscount return a Discount that combines the stored figures with that state. Saving
 * figures runs SaveDiscountDataTransaction inside a query transaction. That transaction receives
 * this instance, including its internal queries and sent-mutation helper.
 */
package sk.o2.radost.user.discount

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.mutation.MutationId
import sk.o2.mutation.MutationState
import sk.o2.mutation.SentMutationHelper
import sk.o2.mutation.db.DbMutationState
import sk.o2.mutation.db.MutationColumns
import sk.o2.mutation.db.toMutationColumns
import sk.o2.mutation.db.toMutationState
import sk.o2.radost.user.discount.db.DiscountQueries
import sk.o2.subscriber.SubscriberId

@Inject
@ContributesBinding(AppScope::class)
class DiscountDaoImpl(
    internal val discountQueries: DiscountQueries,
    internal val sentMutationHelper: SentMutationHelper,
    private val dispatcherProvider: DispatcherProvider,
) : DiscountDao {

    override fun setPromoCodeMutationState(subscriberId: SubscriberId, state: MutationState) {
        // All three promo-code columns are overwritten together, so a state without an id or
        // timestamp leaves those columns as the conversion yields them.
        val dbState = state.toMutationColumns()
        discountQueries.setPromoCodeMutation(
            promoCode_mutationState = dbState.state,
            promoCode_mutationId = dbState.id,
            promoCode_mutationTimestamp = dbState.timestamp,
            subscriberId = subscriberId,
        )
    }

    override fun clearPromoCodeMutationState(subscriberId: SubscriberId) {
        // NONE is the state written; SENDING (a request still in flight) goes to the query's mutationState argument, so the
        // query decides which rows it applies to.
        discountQueries.clearPromoCodeMutation(
            promoCode_mutationState = DbMutationState.NONE,
            subscriberId = subscriberId,
            mutationState = DbMutationState.SENDING,
        )
    }

    /**
     * Yields null when no row carries this mutation id; if more than one row matches,
     * executeAsOneOrNull throws.
     */
    override fun findSubscriberIdByMutationId(mutationId: MutationId): SubscriberId? =
        discountQueries.discountByMutationId(mutationId)
            .executeAsOneOrNull()

    override fun loadDiscount(subscriberId: SubscriberId): Discount? =
        discountQueries.discountBySubscriber(subscriberId, ::mapper)
            .executeAsOneOrNull()

    /**
     * Re-runs the query on each change to the discount table and emits null while the subscriber
     * has no row; mapping runs on the IO dispatcher.
     */
    override fun observeDiscount(subscriberId: SubscriberId): Flow<Discount?> =
        discountQueries.discountBySubscriber(subscriberId, ::mapper)
            .asFlow()
            .mapToOneOrNull(dispatcherProvider.io)

    override fun saveDiscountData(
        data: Discount.Data?,
        subscriberId: SubscriberId,
        fullRefresh: Boolean,
    ) {
        // Read and upsert in one transaction; a full refresh releases a sent promo code's lock, and
        // its TTL releases it otherwise.
        discountQueries.transaction(body = SaveDiscountDataTransaction(this, subscriberId, data, fullRefresh))
    }
}

// Builds a Discount from a row of the discount table.
private fun mapper(
    data: Discount.Data?,
    promoCode_mutationState: DbMutationState,
    promoCode_mutationId: MutationId?,
    promoCode_mutationTimestamp: Long?,
    subscriberId: SubscriberId,
): Discount = Discount(
    data,
    MutationColumns(promoCode_mutationState, promoCode_mutationId, promoCode_mutationTimestamp).toMutationState(),
)
