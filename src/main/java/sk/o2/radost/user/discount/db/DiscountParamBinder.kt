/*
 * Supplies the five parameters for the discount insert and the full update: each non-null value is
 * encoded through the query's adapter and bound by index, and nulls bind as SQL NULL.
 */
package sk.o2.radost.user.discount.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.discount.Discount.Data
import sk.o2.subscriber.SubscriberId

// Binds all five discount columns; every mode binds them the same way.
class DiscountParamBinder(
    val discountData: Data?,
    val queries: DiscountQueries,
    val mutationState: DbMutationState,
    val mutationId: MutationId?,
    val mutationTimestamp: Long?,
    val subscriberId: SubscriberId,
    val mode: Int,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        // Mode 0 serves insert and mode 1 serves updateData; one order fits both because the
        // update lists subscriberId last, in its WHERE clause, which matches the insert's column
        // order.
        when (mode) {
            0 -> {
                val adapter = queries.adapter
                // A null discountData skips the adapter and binds NULL; the same holds for
                // mutationId below.
                statement.bindString(0,
                    discountData?.let { adapter.discountDataAdapter.encode(it) })
                statement.bindString(1,
                    adapter.mutationStateAdapter.encode(mutationState))
                statement.bindString(2,
                    mutationId?.let { adapter.mutationIdAdapter.encode(it) })
                // The nullable timestamp binds directly, with no adapter.
                statement.bindLong(3, mutationTimestamp)
                // The subscriber id is non-null, so it always goes through its adapter.
                statement.bindString(4,
                    adapter.subscriberIdAdapter.encode(subscriberId))
            }

            else -> {
                val adapter = queries.adapter
                statement.bindString(0,
                    discountData?.let { adapter.discountDataAdapter.encode(it) })
                statement.bindString(1,
                    adapter.mutationStateAdapter.encode(mutationState))
                statement.bindString(2,
                    mutationId?.let { adapter.mutationIdAdapter.encode(it) })
                statement.bindLong(3, mutationTimestamp)
                statement.bindString(4,
                    adapter.subscriberIdAdapter.encode(subscriberId))
            }
        }
    }
}
