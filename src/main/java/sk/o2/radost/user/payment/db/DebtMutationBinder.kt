/*
 * Binds five slots for a debt mutation-state change: the new state, the optional mutation id and
 * the server version first, then the debt id and subscriber id last. Typed values go through the
 * DebtQueries column adapters, and a null mutation id or server version binds null.
 */
package sk.o2.radost.user.payment.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.payment.DebtId
import sk.o2.subscriber.SubscriberId

public class DebtMutationBinder(
  private val queries: DebtQueries,
  private val paymentMutationState: DbMutationState,
  private val paymentMutationId: MutationId?,
  private val serverVersion: Long?,
  private val id: DebtId,
  private val subscriberId: SubscriberId,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    val debtAdapter = queries.debtAdapter
    statement.bindString(0, debtAdapter.paymentMutationStateAdapter.encode(paymentMutationState))
    statement.bindString(1, paymentMutationId?.let {
        debtAdapter.mutationIdAdapter.encode(it) })
    statement.bindLong(2, serverVersion)
    statement.bindString(3, debtAdapter.idAdapter.encode(id))
    statement.bindString(4, debtAdapter.subscriberIdAdapter.encode(subscriberId))
  }
}
