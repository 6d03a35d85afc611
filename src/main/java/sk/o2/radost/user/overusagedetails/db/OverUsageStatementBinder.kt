/*
 * Binds the four placeholders of the insert and update statements from one set of row values,
 * encoding the list to JSON and the subscriber id to text through the queries' adapter. insert
 * uses the primary constructor with the default mode 0, while update uses the secondary one, which
 * fixes mode to 1.
 */
package sk.o2.radost.user.overusagedetails.db

import app.cash.sqldelight.db.SqlPreparedStatement

import sk.o2.subscriber.SubscriberId

// Binds a full row; mode 0 puts the id first, mode 1 binds it after the data and timestamp.
class OverUsageStatementBinder(
  private val id: String,
  private val queries: AccumulatedOverUsageQueries,
  private val data: List<sk.o2.radost.user.overusagedetails.AccumulatedOverUsage>,
  private val syncTimestamp: Long,
  private val subscriberId: SubscriberId,
  private val mode: Int = 0,
) : Function1<SqlPreparedStatement, Unit> {

  /**
   * Arguments come in update's SQL order, data and timestamp before the key, and are passed on to
   * the primary constructor with mode 1.
   */
  constructor(
    queries: AccumulatedOverUsageQueries,
    data: List<sk.o2.radost.user.overusagedetails.AccumulatedOverUsage>,
    syncTimestamp: Long,
    id: String,
    subscriberId: SubscriberId,
  ) : this(id, queries, data, syncTimestamp, subscriberId, 1)

  override fun invoke(statement: SqlPreparedStatement) {
  when (mode) {
    0 -> {
      // Indices 0 to 3 follow the INSERT column list.
      statement.bindString(0, id)
      statement.bindString(
        1,
        queries.adapter.data_Adapter.encode(data)
      )
      statement.bindLong(2, syncTimestamp)
      statement.bindString(
        3,
        queries.adapter.subscriberIdAdapter.encode(subscriberId)
      )
    } else -> {
      // Indices 0 to 3 follow SET data, syncTimestamp, then WHERE id, subscriberId.
      statement.bindString(
        0,
        queries.adapter.data_Adapter.encode(data)
      )
      statement.bindLong(1, syncTimestamp)
      statement.bindString(2, id)
      statement.bindString(
        3,
        queries.adapter.subscriberIdAdapter.encode(subscriberId)
      )
    }
  }
  }
}
