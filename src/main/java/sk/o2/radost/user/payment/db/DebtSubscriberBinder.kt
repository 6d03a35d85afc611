/*
 * Binds a single slot, index 0, with the subscriber id encoded by the debt subscriber adapter, for
 * statements that take one placeholder.
 */
package sk.o2.radost.user.payment.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.subscriber.SubscriberId

public class DebtSubscriberBinder(
  private val queries: DebtQueries,
  private val subscriberId: SubscriberId,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, queries.debtAdapter.subscriberIdAdapter.encode(subscriberId))
  }
}
