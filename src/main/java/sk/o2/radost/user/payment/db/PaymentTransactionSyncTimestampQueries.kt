/*
 * Keeps one sync time per subscriber: replace deletes the subscriber's row and inserts a new one,
 * and syncTimestamp reads it back as a live Query that re-runs when the table is notified.
 */
package sk.o2.radost.user.payment.db

import androidx.compose.runtime.internal.StabilityInferred
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import sk.o2.subscriber.SubscriberId

@StabilityInferred(parameters = 0)
public class PaymentTransactionSyncTimestampQueries(
  driver: SqlDriver,
  private val syncTimestampAdapter: PaymentTransactionSyncTimestamp.Adapter,
) : TransacterImpl(driver) {
  /**
   * Column 0 is unwrapped with !!, so a null stored value throws; a subscriber with no row yields
   * an empty result rather than a value.
   */
  public fun syncTimestamp(subscriberId: SubscriberId): Query<Long> = SyncTimestampQuery(subscriberId) {
      cursor ->
    cursor.getLong(0)!!
  }

  /** Records [value] as the subscriber's only sync time. */
  public fun replace(value_: Long, subscriberId: SubscriberId) {
    // Deleting first keeps at most one row for the subscriber, so the LIMIT 1 read sees the latest
    // value. For example, replace(5) then replace(9) leaves only 9.
    driver.execute(1_812_460_003, "DELETE FROM paymentTransactionSyncTimestamp WHERE subscriberId=?", 1) {
      bindString(0, syncTimestampAdapter.subscriberIdAdapter.encode(subscriberId))
    }
    driver.execute(1_812_460_004, "INSERT INTO paymentTransactionSyncTimestamp(value, subscriberId) VALUES (?, ?)", 2) {
      bindLong(0, value_)
      bindString(1, syncTimestampAdapter.subscriberIdAdapter.encode(subscriberId))
    }
    // One notification follows both statements, so listeners re-run once per replace.
    notifyQueries(1_812_460_004) { emit -> emit("paymentTransactionSyncTimestamp") }
  }

  private inner class SyncTimestampQuery<out T : Any>(
    public val subscriberId: SubscriberId,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("paymentTransactionSyncTimestamp", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("paymentTransactionSyncTimestamp", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = 1336563033,
      sql =
          """
      |SELECT value FROM paymentTransactionSyncTimestamp WHERE subscriberId=? LIMIT 1
      """.trimMargin()
      ,
      mapper = mapper,
      parameters = 1
    ) {
      bindString(0, syncTimestampAdapter.subscriberIdAdapter.encode(subscriberId))
    }

    override fun toString(): String = "PaymentTransactionSyncTimestamp.sq:syncTimestamp"
  }
}
