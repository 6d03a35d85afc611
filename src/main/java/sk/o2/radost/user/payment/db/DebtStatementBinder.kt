/*
 * Binds three slots where the subscriber is the only caller-supplied value: slot 0 gets the
 * encoded NONE state, slot 1 the subscriber id and slot 2 the encoded SENDING state, all through
 * the debt adapters.
 */
package sk.o2.radost.user.payment.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.mutation.db.DbMutationState
import sk.o2.subscriber.SubscriberId

public class DebtStatementBinder(
  private val queries: DebtQueries,
  private val subscriberId: SubscriberId,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, queries.debtAdapter.paymentMutationStateAdapter.encode(DbMutationState.NONE))
    val debtAdapter = queries.debtAdapter
    statement.bindString(1, debtAdapter.subscriberIdAdapter.encode(subscriberId))
    statement.bindString(2, debtAdapter.paymentMutationStateAdapter.encode(DbMutationState.SENDING))
  }
}
