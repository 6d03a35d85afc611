/*
 * Binds the parameters for five different service statements from one class, and kind selects the
 * statement. The first constructor takes a query object, the queries class that owns it and a kind
 * from 0 to 3. The second constructor fixes kind at 4 and stores a plain SubscriberId. invoke
 * casts owner and query back to the types that kind implies.
 */
package sk.o2.services.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.Unit
import kotlin.jvm.functions.Function1
import sk.o2.mutation.db.DbMutationState
import sk.o2.subscriber.SubscriberId

class ServiceQueryBinder : Function1<SqlPreparedStatement, Unit> {
  // Selects which statement's parameters are bound.
  val kind: Int
  val owner: TransacterImpl
  /**
   * Typed Any because it holds a Query for kinds 0 to 3 and a SubscriberId for kind 4. If kind
   * does not match the stored object, invoke fails with ClassCastException.
   */
  val query: Any

  constructor(owner: TransacterImpl, query: Query<*>, kind: Int) {
    this.kind = kind
    this.owner = owner
    this.query = query
  }

  constructor(owner: ServiceQueries, subscriberId: SubscriberId) {
    kind = 4
    this.owner = owner
    query = subscriberId
  }

  override fun invoke(statement: SqlPreparedStatement) {
    when (kind) {
      0 -> {
        val queries = owner as ServiceQueries
        val allServicesQuery = query as ServiceQueries.AllServicesQuery<*>
        statement.bindString(0, queries.serviceAdapter.subscriberId.encode(allServicesQuery.subscriberId))
      }
      1 -> {
        val queries = owner as ServiceQueries
        val serviceByIdQuery = query as ServiceQueries.ServiceByIdQuery<*>
        statement.bindString(0, queries.serviceAdapter.serviceId.encode(serviceByIdQuery.serviceId))
        statement.bindString(1, queries.serviceAdapter.subscriberId.encode(serviceByIdQuery.subscriberId))
      }
      2 -> {
        val queries = owner as ServiceQueries
        val serviceByMutationIdQuery = query as ServiceQueries.ServiceByMutationIdQuery<*>
        statement.bindString(0, queries.serviceAdapter.mutationState.encode(serviceByMutationIdQuery.mutationState))
        // A null mutationId binds SQL NULL in slot 1.
        statement.bindString(1, serviceByMutationIdQuery.mutationId?.let(queries.serviceAdapter.mutationId::encode))
      }
      3 -> {
        // Kind 3 is the only branch whose owner is ServicesAssetUpdateTimestampQueries, and it
        // encodes with that class's own adapter.
        val timestampQueries = owner as ServicesAssetUpdateTimestampQueries
        val updateTimestampQuery = query as ServicesAssetUpdateTimestampQueries.UpdateTimestampQuery<*>
        statement.bindString(
          0,
          timestampQueries.updateTimestampAdapter.subscriberId.encode(updateTimestampQuery.subscriberId),
        )
      }
      else -> {
        val queries = owner as ServiceQueries
        val subscriberId = query as SubscriberId
        // The two mutation states are constants, not caller input. Kind 4 always binds NONE, then
        // the subscriber id, then SENDING.
        statement.bindString(0, queries.serviceAdapter.mutationState.encode(DbMutationState.NONE))
        statement.bindString(1, queries.serviceAdapter.subscriberId.encode(subscriberId))
        statement.bindString(2, queries.serviceAdapter.mutationState.encode(DbMutationState.SENDING))
      }
    }
  }
}
