/*
 * Runs the SQL for the discount table: reading one subscriber's row, finding the subscriber
 * waiting on a sent promo-code mutation, inserting, updating fully or partly, and conditionally
 * resetting the mutation columns. Each write executes its statement and then notifies listeners on
 * the "discount" table. Both query classes register their listeners on that same table name, so
 * any write makes observed queries re-run. Column values pass through the shared Discount.Adapter
 * in both directions.
 */
package sk.o2.radost.user.discount.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.discount.Discount.Data
import sk.o2.subscriber.SubscriberId

public class DiscountQueries(
    driver: SqlDriver,
    public val adapter: Discount.Adapter,
) : TransacterImpl(driver) {
    /**
     * Decodes the selected columns in SELECT order into the caller's mapper; the state and
     * subscriber columns are force-unwrapped, so a NULL there throws. LIMIT 1 keeps the result to
     * at most one row.
     */
    public fun <T : Any> discountBySubscriber(subscriberId: SubscriberId, mapper: (
            discountData: Data?,
            mutationState: DbMutationState,
            mutationId: MutationId?,
            mutationTimestamp: Long?,
            subscriberId: SubscriberId
    ) -> T): Query<T> = DiscountQuery(subscriberId) { cursor ->
        mapper(
            cursor.getString(0)?.let { adapter.discountDataAdapter.decode(it) },
            adapter.mutationStateAdapter.decode(cursor.getString(1)!!),
            cursor.getString(2)?.let { adapter.mutationIdAdapter.decode(it) },
            cursor.getLong(3),
            adapter.subscriberIdAdapter.decode(cursor.getString(4)!!)
        )
    }

    /**
     * Builds the Discount row type by handing its constructor over as the mapper.
     */
    public fun discountBySubscriber(subscriberId: SubscriberId): Query<Discount> =
        discountBySubscriber(subscriberId, ::Discount)

    /**
     * Returns the subscriber whose promo-code mutation with this id is in SENT state; that state
     * is fixed inside DiscountByMutationIdQuery.
     */
    public fun discountByMutationId(
        mutationId: MutationId?
    ): Query<SubscriberId> = DiscountByMutationIdQuery(mutationId) { cursor ->
        adapter.subscriberIdAdapter.decode(cursor.getString(0)!!)
    }

    public fun insert(
        subscriberId: SubscriberId,
        discountData: Data?,
        promoCode_mutationState: DbMutationState,
        promoCode_mutationId: MutationId?,
        promoCode_mutationTimestamp: Long?,
    ) {
        // Binds the parameters through DiscountParamBinder in mode 0, in the INSERT's column
        // order.
        driver.execute(
            -1849093338,
            "INSERT INTO discount(discountData, promoCode_mutationState, promoCode_mutationId, promoCode_mutationTimestamp, subscriberId) VALUES (?, ?, ?, ?, ?)",
            5,
            DiscountParamBinder(discountData, this, promoCode_mutationState, promoCode_mutationId, promoCode_mutationTimestamp, subscriberId, 0),
        )
        // Runs after the write, so listeners re-read the new row.
        notifyQueries(-1849093338) { emit -> emit("discount") }
    }

    public fun updateData(
        discountData: Data?,
        promoCode_mutationState: DbMutationState,
        promoCode_mutationId: MutationId?,
        promoCode_mutationTimestamp: Long?,
        subscriberId: SubscriberId,
    ) {
        // If the subscriber has no row, the WHERE matches nothing and nothing changes; zero
        // updated rows raise no error.
        driver.execute(
            1509746602,
            "UPDATE discount SET discountData = ?, promoCode_mutationState = ?, promoCode_mutationId = ?, promoCode_mutationTimestamp = ? WHERE subscriberId = ?",
            5,
            DiscountParamBinder(discountData, this, promoCode_mutationState, promoCode_mutationId, promoCode_mutationTimestamp, subscriberId, 1),
        )
        notifyQueries(1509746602) { emit -> emit("discount") }
    }

    /** Sets only the promo-code mutation columns of the subscriber's row. */
    public fun setPromoCodeMutation(
        promoCode_mutationState: DbMutationState,
        promoCode_mutationId: MutationId?,
        promoCode_mutationTimestamp: Long?,
        subscriberId: SubscriberId,
    ) {
        // Binds inline rather than through DiscountParamBinder, since there are only four
        // placeholders and subscriberId is the fourth.
        driver.execute(
            -640719546,
            "UPDATE discount SET promoCode_mutationState = ?, promoCode_mutationId = ?, promoCode_mutationTimestamp = ? WHERE subscriberId = ?",
            4,
        ) {
            bindString(0, adapter.mutationStateAdapter.encode(promoCode_mutationState))
            bindString(1, promoCode_mutationId?.let { adapter.mutationIdAdapter.encode(it) })
            bindLong(2, promoCode_mutationTimestamp)
            bindString(3, adapter.subscriberIdAdapter.encode(subscriberId))
        }
        notifyQueries(-640719546) { emit -> emit("discount") }
    }

    /** Sets the promo-code mutation to [promoCode_mutationState] where it stands at [mutationState]. */
    public fun clearPromoCodeMutation(
        promoCode_mutationState: DbMutationState,
        subscriberId: SubscriberId,
        mutationState: DbMutationState,
    ) {
        // The WHERE on the current state makes this a check-and-set: with new state NONE and
        // expected SENDING, a row in SENDING becomes NONE with id and timestamp set to NULL, while
        // a row already moved to another state is left unchanged.
        driver.execute(
            -1143370871,
            "UPDATE discount SET promoCode_mutationState = ?, promoCode_mutationId = NULL, promoCode_mutationTimestamp = NULL WHERE subscriberId = ? AND promoCode_mutationState = ?",
            3,
        ) {
            bindString(0, adapter.mutationStateAdapter.encode(promoCode_mutationState))
            bindString(1, adapter.subscriberIdAdapter.encode(subscriberId))
            bindString(2, adapter.mutationStateAdapter.encode(mutationState))
        }
        notifyQueries(-1143370871) { emit -> emit("discount") }
    }

    /**
     * Query for one subscriber's row; execute binds the subscriber id each time it runs, so the
     * result follows the current table content.
     */
    public inner class DiscountQuery<out T : Any>(
        public val subscriberId: SubscriberId,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
            return driver.executeQuery(-1509315228,
                "SELECT discountData, promoCode_mutationState, promoCode_mutationId, promoCode_mutationTimestamp, subscriberId FROM discount WHERE subscriberId=? LIMIT 1",
                mapper, 1) {
                bindString(0,
                    adapter.subscriberIdAdapter.encode(subscriberId))
            }
        }

        /**
         * Listens on the table name that every write in this class notifies.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("discount", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("discount", listener = listener)
        }

        override fun toString(): String = "Discount.sq:discount"
    }

    public inner class DiscountByMutationIdQuery<out T : Any>(
        public val mutationId: MutationId?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Fixed at SENT, so only rows whose mutation has been sent can match.
         */
        public val mutationState: DbMutationState = DbMutationState.SENT

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
            // In SQL, comparing with NULL using = matches no row, so a null mutationId switches to
            // IS, which does match a NULL promoCode_mutationId.
            val mutationIdCondition = if (mutationId == null) " IS " else "="
            // The statement text depends on mutationId, and this call passes null as its
            // identifier instead of a fixed number.
            return driver.executeQuery(null,
                "SELECT subscriberId FROM discount WHERE promoCode_mutationState=? AND promoCode_mutationId" +
                    mutationIdCondition + "? LIMIT 1",
                mapper, 2) {
                bindString(0,
                    adapter.mutationStateAdapter.encode(mutationState))
                bindString(1,
                    mutationId?.let { adapter.mutationIdAdapter.encode(it) })
            }
        }

        override fun addListener(listener: Query.Listener) {
            driver.addListener("discount", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("discount", listener = listener)
        }

        override fun toString(): String = "Discount.sq:discountByMutationId"
    }
}
