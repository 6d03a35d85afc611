/*
 * Packs the discount statements' parameter binding and row decoding into one function object
 * chosen by mode. The function-taking constructor fixes mode 3, the subscriberId constructor fixes
 * mode 2, and the query constructor takes its mode from the caller. invoke casts its argument and
 * the stored target to the types that mode expects.
 */
package sk.o2.radost.user.discount.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.discount.Discount.Data
import sk.o2.subscriber.SubscriberId

// Modes 0 to 2 bind statement parameters; any other mode maps a cursor row through the target function.
class DiscountStatementMapper private constructor(
    private val mode: Int,
    private val queries: DiscountQueries,
    private val target: Any,
) : Function1<Any?, Any?> {
    constructor(
        function: Function5<Data?, DbMutationState, MutationId?, Long?, SubscriberId, Any>,
        queries: DiscountQueries,
    ) : this(3, queries, function)

    /**
     * The mode must be 0 for a DiscountByMutationIdQuery or 1 for a DiscountQuery, because invoke
     * casts the target by mode and a mismatch throws ClassCastException.
     */
    constructor(queries: DiscountQueries, query: Query<*>, mode: Int) : this(mode, queries, query)

    constructor(queries: DiscountQueries, subscriberId: SubscriberId) : this(2, queries, subscriberId)

        override fun invoke(p1: Any?): Any? {
            when (mode) {

                // Binds the same two values as DiscountByMutationIdQuery, read from the query's
                // own fields.
                0 -> {
                    val query = target as DiscountQueries.DiscountByMutationIdQuery<*>
                    val statement = p1 as SqlPreparedStatement
                    val adapter = queries.adapter
                    statement.bindString(0,
                        adapter.mutationStateAdapter.encode(query.mutationState))
                    statement.bindString(1,
                        query.mutationId?.let { adapter.mutationIdAdapter.encode(it) })
                    // The binding modes return Unit; only the mapping mode returns a value.
                    return Unit
                }

                1 -> {
                    val query = target as DiscountQueries.DiscountQuery<*>
                    val statement = p1 as SqlPreparedStatement
                    statement.bindString(0,
                        queries.adapter.subscriberIdAdapter.encode(query.subscriberId))
                    return Unit
                }

                // Matches clearPromoCodeMutation's placeholder order: the new state NONE, then the
                // subscriber, then the expected current state SENDING, so a row left in SENDING is
                // reset.
                2 -> {
                    val subscriberId = target as SubscriberId
                    val statement = p1 as SqlPreparedStatement
                    val adapter = queries.adapter
                    statement.bindString(0,
                        adapter.mutationStateAdapter.encode(DbMutationState.NONE))
                    statement.bindString(1,
                        adapter.subscriberIdAdapter.encode(subscriberId))
                    statement.bindString(2,
                        adapter.mutationStateAdapter.encode(DbMutationState.SENDING))
                    return Unit
                }

                else -> {
                    // Decodes the five columns in discountBySubscriber's SELECT order, throwing if
                    // the state or subscriber column is NULL, and returns whatever the target
                    // function builds.
                    @Suppress("UNCHECKED_CAST")
                    val function = target as Function5<Data?, DbMutationState, MutationId?, Long?, SubscriberId, Any>
                    val adapter = queries.adapter
                    val cursor = p1 as SqlCursor
                    return function(
                        cursor.getString(0)?.let { adapter.discountDataAdapter.decode(it) },
                        adapter.mutationStateAdapter.decode(cursor.getString(1)!!),
                        cursor.getString(2)?.let { adapter.mutationIdAdapter.decode(it) },
                        cursor.getLong(3),
                        adapter.subscriberIdAdapter.decode(cursor.getString(4)!!)
                    )
                }
            }
        }
    }
