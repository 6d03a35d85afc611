/*
 * Binds a read query's id and encoded subscriber id to its two placeholders. mode picks the class
 * the query is cast to: 0 for the data lookup, any other value for the timestamp lookup, so a
 * mismatched pair throws ClassCastException when binding.
 */
package sk.o2.radost.user.overusagedetails.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlPreparedStatement

class OverUsageQueryBinder(
  private val query: Query<*>,
  private val queries: AccumulatedOverUsageQueries,
  private val mode: Int,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
  when (mode) {
    0 -> {
      val q = query as AccumulatedOverUsageQueries.AccumulatedOverUsageByIdQuery<*>
      statement.bindString(0, q.id)
      statement.bindString(
        1,
        queries.adapter.subscriberIdAdapter.encode(q.subscriberId)
      )
    } else -> {
      val q = query as AccumulatedOverUsageQueries.AccumulatedOverUsageSyncTimestampByIdQuery<*>
      statement.bindString(0, q.id)
      statement.bindString(
        1,
        queries.adapter.subscriberIdAdapter.encode(q.subscriberId)
      )
    }
  }
  }

}
