/*
 * Binds five slots for a service mutation-state change using the service adapters from
 * ServiceQueries: state, optional mutation id and server version, then service id and subscriber
 * id. It follows DebtMutationBinder's slot order, and a null mutation id or server version binds
 * null.
 */
package sk.o2.radost.user.payment.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.services.ServiceId
import sk.o2.services.db.ServiceQueries
import sk.o2.subscriber.SubscriberId

public class ServiceMutationBinder(
  private val queries: ServiceQueries,
  private val mutationState: DbMutationState,
  private val mutationId: MutationId?,
  private val serverVersion: Long?,
  private val id: ServiceId,
  private val subscriberId: SubscriberId,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    val serviceAdapter = queries.serviceAdapter
    statement.bindString(0, serviceAdapter.mutationStateAdapter.encode(mutationState))
    statement.bindString(1, mutationId?.let {
        serviceAdapter.mutationIdAdapter.encode(it) })
    statement.bindLong(2, serverVersion)
    statement.bindString(3, serviceAdapter.idAdapter.encode(id))
    statement.bindString(4, serviceAdapter.subscriberIdAdapter.encode(subscriberId))
  }
}
