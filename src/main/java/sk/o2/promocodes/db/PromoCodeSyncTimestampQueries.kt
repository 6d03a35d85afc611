/*
 * Keeps one sync time per subscriber in the promoCodeSyncTimestamp table. It reads that time as a
 * live query, updates or inserts it, and exposes SQLite's changes() so a caller can tell whether
 * an update found a row. Writes notify the table's listeners, which re-runs
 * SelectSyncTimestampQuery.
 */
package sk.o2.promocodes.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import sk.o2.subscriber.SubscriberId

/** Queries of the promoCodeSyncTimestamp table; the DAOs of its area add the ones they run. */
public class PromoCodeSyncTimestampQueries(
    driver: SqlDriver,
    private val promoCodeSyncTimestampAdapter: PromoCodeSyncTimestamp.Adapter,
) : TransacterImpl(driver) {

    /**
     * Maps the single column as non-null; a subscriber without a row yields no result rather than
     * a null value.
     */
    public fun selectSyncTimestamp(subscriberId: SubscriberId): Query<Long> =
        SelectSyncTimestampQuery(subscriberId) { cursor -> cursor.getLong(0)!! }

    /**
     * Changes nothing when the subscriber has no row yet. For example, updating a new subscriber
     * leaves changes() at 0, which shows that insertSyncTimestamp is needed to store a time.
     */
    public fun updateSyncTimestamp(timestamp: Long, subscriberId: SubscriberId) {
        driver.execute(-1_202_440_201, "UPDATE promoCodeSyncTimestamp SET syncTimestamp = ? WHERE subscriberId = ?", 2) {
            bindLong(0, timestamp)
            bindString(1, promoCodeSyncTimestampAdapter.subscriberIdAdapter.encode(subscriberId))
        }
        notifyQueries(-1_202_440_201) { emit -> emit("promoCodeSyncTimestamp") }
    }

    /**
     * Binds the time first and the subscriber second, matching the column list.
     */
    public fun insertSyncTimestamp(timestamp: Long, subscriberId: SubscriberId) {
        driver.execute(-1_202_440_202, "INSERT INTO promoCodeSyncTimestamp(syncTimestamp, subscriberId) VALUES (?, ?)", 2) {
            bindLong(0, timestamp)
            bindString(1, promoCodeSyncTimestampAdapter.subscriberIdAdapter.encode(subscriberId))
        }
        notifyQueries(-1_202_440_202) { emit -> emit("promoCodeSyncTimestamp") }
    }

    /** The number of rows the last statement on this connection changed. */
    public fun changes(): Query<Long> = Query(-1_202_440_203, arrayOf("promoCodeSyncTimestamp"), driver, "PromoCodeSyncTimestamp.sq", "changes", "SELECT changes()") { cursor ->
        cursor.getLong(0)!!
    }

    /**
     * Registers its listener on the whole table, so a write for any subscriber re-runs it.
     */
    private inner class SelectSyncTimestampQuery<out T : Any>(
        private val subscriberId: SubscriberId,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("promoCodeSyncTimestamp", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("promoCodeSyncTimestamp", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                -1_202_440_204,
                "SELECT syncTimestamp FROM promoCodeSyncTimestamp WHERE subscriberId = ?",
                mapper,
                1,
            ) { bindString(0, promoCodeSyncTimestampAdapter.subscriberIdAdapter.encode(subscriberId)) }
    }
}
