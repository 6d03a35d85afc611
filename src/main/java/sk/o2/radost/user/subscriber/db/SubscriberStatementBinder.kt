/*
 * Binds a subscriber query's parameters onto a prepared statement. The kind chosen at construction
 * decides which query type the held Query is cast to. Each non-null parameter is encoded through
 * its matching adapter from queries.adapter and bound as a string, while a null parameter is bound
 * as null.
 */
package sk.o2.radost.user.subscriber.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlPreparedStatement

// Binds the arguments of one of the subscriber queries; kind 0 is by id, 1 by mutation, anything else by port in mutation
class SubscriberStatementBinder(
    private val query: Query<*>,
    private val queries: SubscriberQueries,
    private val kind: Int,
) : ((SqlPreparedStatement) -> Unit) {
    /**
     * Shortcut for the by-id query, so this form always builds kind 0.
     */
    constructor(
        queries: SubscriberQueries,
        query: SubscriberQueries.SubscriberByIdQuery<*>,
    ) : this(query, queries, 0)

    override fun invoke(statement: SqlPreparedStatement) {
        when (kind) {
            0 -> {
                // If the held query is not of the type that its kind implies, this cast throws
                // ClassCastException, so kind and query must be chosen together.
                val byId = query as SubscriberQueries.SubscriberByIdQuery<*>
                statement.bindString(0, queries.adapter.idAdapter.encode(byId.subscriberId))
            }
            1 -> {
                val byMutationId = query as SubscriberQueries.SubscriberByMutationIdQuery<*>
                val adapter = queries.adapter
                // Each value is encoded once and reused for all six slots, and a null value leaves
                // every slot that takes it bound to null.
                val mutationState = byMutationId.mutationState?.let { adapter.mutationStateAdapter.encode(it) }
                val mutationId = byMutationId.mutationId?.let { adapter.mutationIdAdapter.encode(it) }
                // The same state and id are matched against three column pairs
                statement.bindString(0, mutationState)
                statement.bindString(1, mutationId)
                statement.bindString(2, mutationState)
                statement.bindString(3, mutationId)
                statement.bindString(4, mutationState)
                statement.bindString(5, mutationId)
            }
            else -> {
                val byPortInMutationId = query as SubscriberQueries.SubscriberByPortInMutationIdQuery<*>
                val adapter = queries.adapter
                val mutationState = byPortInMutationId.mutationState
                // Unlike kind 1, this query binds each value once, at slots 0 and 1 only, using
                // the portIn-prefixed adapters.
                statement.bindString(
                    0,
                    if (mutationState != null) adapter.portIn_mutationStateAdapter.encode(mutationState) else null
                )
                val mutationId = byPortInMutationId.mutationId
                statement.bindString(
                    1,
                    if (mutationId != null) adapter.portIn_mutationIdAdapter.encode(mutationId) else null
                )
            }
        }
    }
}
