/*
 * Reads and writes rows of accumulatedOverUsage, each addressed by an (id, subscriberId) pair.
 * Reads return Query objects that bind their parameters through OverUsageQueryBinder and re-run
 * when listeners registered on the table name are notified. Writes bind through
 * OverUsageStatementBinder and then call notifyQueries with that table name, so those listeners
 * fire. The adapter given at construction encodes the list to JSON and the subscriber id to text
 * on the way in, and decodes the data column on the way out.
 */
package sk.o2.radost.user.overusagedetails.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import sk.o2.subscriber.SubscriberId

class AccumulatedOverUsageQueries(
  driver: SqlDriver,
  adapter_: AccumulatedOverUsage.Adapter,
) : TransacterImpl(driver) {
  /**
   * Public so the binder classes, which sit outside this class, can reach the column converters.
   */
  val adapter: AccumulatedOverUsage.Adapter = adapter_

  /**
   * Column 0 is the data column, decoded through the JSON adapter; the column is NOT NULL, so the
   * !! holds for stored rows, and a missing key gives an empty result rather than a decode.
   */
  fun accumulatedOverUsageById(id: String, subscriberId: SubscriberId): Query<List<sk.o2.radost.user.overusagedetails.AccumulatedOverUsage>> =
    AccumulatedOverUsageByIdQuery(id, subscriberId) { cursor ->
      adapter.data_Adapter.decode(cursor.getString(0)!!)
    }

  /**
   * Same key lookup as above, but it reads only the INTEGER syncTimestamp column, so no JSON is
   * decoded.
   */
  fun accumulatedOverUsageSyncTimestampById(id: String, subscriberId: SubscriberId): Query<Long> =
    AccumulatedOverUsageSyncTimestampByIdQuery(id, subscriberId) { cursor -> cursor.getLong(0)!! }

  /** Adds the row of one cache key; the subscriber's other rows stay. */
  fun insert(
    id: String,
    data_: List<sk.o2.radost.user.overusagedetails.AccumulatedOverUsage>,
    syncTimestamp: Long,
    subscriberId: SubscriberId,
  ): QueryResult<Long> {
    // Binder mode 0 binds in the INSERT column order: id, data, syncTimestamp, subscriberId.
    // Because (id, subscriberId) is the primary key, inserting a pair that already exists fails
    // with a constraint error.
    val result = driver.execute(
      -1316406227,
      "INSERT INTO accumulatedOverUsage(id, data, syncTimestamp, subscriberId) VALUES (?, ?, ?, ?)",
      4,
      OverUsageStatementBinder(id, this, data_, syncTimestamp, subscriberId),
    )
    // Inside a transaction TransacterImpl holds this notification until commit; otherwise
    // listeners on the table hear it at once.
    notifyQueries(-1316406227) { emit -> emit("accumulatedOverUsage") }
    return result
  }

  /** Overwrites the row of one cache key; the value is the number of rows changed. */
  fun update(
    data_: List<sk.o2.radost.user.overusagedetails.AccumulatedOverUsage>,
    syncTimestamp: Long,
    id: String,
    subscriberId: SubscriberId,
  ): QueryResult<Long> {
    // The secondary binder constructor (mode 1) puts id and subscriberId after data and
    // syncTimestamp, matching the WHERE placeholders; a key with no row changes 0 rows and inserts
    // nothing.
    val result = driver.execute(
      -1021934903,
      "UPDATE accumulatedOverUsage SET data = ?, syncTimestamp = ? WHERE id = ? AND subscriberId = ?",
      4,
      OverUsageStatementBinder(this, data_, syncTimestamp, id, subscriberId),
    )
    notifyQueries(-1021934903) { emit -> emit("accumulatedOverUsage") }
    return result
  }

  /**
   * Listeners attach to the table name, so an insert or update for any key makes this query
   * re-run, not only one for its own id.
   */
  inner class AccumulatedOverUsageByIdQuery<out T : Any>(
    val id: String,
    val subscriberId: SubscriberId,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("accumulatedOverUsage", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("accumulatedOverUsage", listener = listener)
    }

    /**
     * Mode 0 makes the binder cast this query back to its own class to read id and subscriberId.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = 1571929726,
      sql = "SELECT data FROM accumulatedOverUsage WHERE id=? AND subscriberId=?",
      mapper = mapper,
      parameters = 2,
      binders = OverUsageQueryBinder(this, this@AccumulatedOverUsageQueries, 0)
    )

    override fun toString(): String = "AccumulatedOverUsage.sq:accumulatedOverUsageById"
  }

  /**
   * Holds the key for the timestamp-only lookup; the binder reads it back in its non-zero branch.
   */
  inner class AccumulatedOverUsageSyncTimestampByIdQuery<out T : Any>(
    val id: String,
    val subscriberId: SubscriberId,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("accumulatedOverUsage", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("accumulatedOverUsage", listener = listener)
    }

    /**
     * Mode 1 falls into the binder's else branch, which casts to this class.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = 274611201,
      sql = "SELECT syncTimestamp FROM accumulatedOverUsage WHERE id=? AND subscriberId=?",
      mapper = mapper,
      parameters = 2,
      binders = OverUsageQueryBinder(this, this@AccumulatedOverUsageQueries, 1)
    )

    override fun toString(): String =
        "AccumulatedOverUsage.sq:accumulatedOverUsageSyncTimestampById"
  }
}
