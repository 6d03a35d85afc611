/*
 * Binds the four parameters of a statement that records one mutation's state, mutation id and
 * timestamp for a single subscriber. Typed values become column strings through the adapters
 * reached via SubscriberQueries. An instance is itself a function from SqlPreparedStatement to
 * Unit, so it can be handed to the driver as the binder and runs each time the statement is bound.
 * Every variant uses the same layout: state at 0, mutation id at 1, timestamp at 2 and subscriber
 * id at 3. The SQL for any variant must therefore list its placeholders in that order.
 */
package sk.o2.radost.user.subscriber.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.subscriber.SubscriberId

/**
 * Binds a mutation state update; [variant] 0 targets termination, 1 port-in
 * and any other value the tariff change columns.
 */
internal class MutationStateBinder(
    private val state: DbMutationState,
    private val mutationId: MutationId?,
    private val timestamp: Long?,
    private val queries: SubscriberQueries,
    private val subscriberId: SubscriberId,
    private val variant: Int,
) :
    (sqlPreparedStatement: SqlPreparedStatement) -> Unit {
    /**
     * Only the encoding adapters change between branches. For example, variant 1 with a null
     * mutationId and a timestamp of 1000 binds the encoded state, then NULL, then 1000, then the
     * encoded subscriber id.
     */
    override fun invoke(sqlPreparedStatement: SqlPreparedStatement) {
        when (variant) {
            0 -> sqlPreparedStatement.run {
                bindString(
                    index = 0,
                    string = queries.subscriberIdAdapter.termination_mutationStateAdapter.encode(state)
                )
                // A null mutationId is bound as SQL NULL and never reaches the adapter.
                bindString(
                    index = 1,
                    string = if (mutationId == null) null else queries.subscriberIdAdapter.termination_mutationIdAdapter.encode(
                        mutationId
                    )
                )
                // A null timestamp is bound as NULL.
                bindLong(
                    index = 2,
                    long = timestamp
                )
                bindString(
                    index = 3,
                    string = queries.subscriberIdAdapter.idAdapter.encode(subscriberId)
                )
            }
            1 -> sqlPreparedStatement.run {
                bindString(
                    index = 0,
                    string = queries.subscriberIdAdapter.portIn_mutationStateAdapter.encode(state)
                )
                bindString(
                    index = 1,
                    string = if (mutationId == null) null else queries.subscriberIdAdapter.portIn_mutationIdAdapter.encode(
                        mutationId
                    )
                )
                bindLong(
                    index = 2,
                    long = timestamp
                )
                bindString(
                    index = 3,
                    string = queries.subscriberIdAdapter.idAdapter.encode(subscriberId)
                )
            }
            else -> sqlPreparedStatement.run {
                bindString(
                    index = 0,
                    string = queries.subscriberIdAdapter.tariffChange_mutationStateAdapter.encode(state)
                )
                bindString(
                    index = 1,
                    string = if (mutationId == null) null else queries.subscriberIdAdapter.tariffChange_mutationIdAdapter.encode(
                        mutationId
                    )
                )
                bindLong(
                    index = 2,
                    long = timestamp
                )
                bindString(
                    index = 3,
                    string = queries.subscriberIdAdapter.idAdapter.encode(subscriberId)
                )
            }
        }
    }
}
