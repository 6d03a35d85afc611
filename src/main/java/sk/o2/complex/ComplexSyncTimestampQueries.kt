/*
 * Reads and writes one sync time per subscriber in the complexSyncTimestamp table, encoding the
 * subscriber id with the adapter's column adapter. A save replaces the subscriber's row and then
 * notifies listeners of the table.
 */
package sk.o2.complex

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import sk.o2.subscriber.SubscriberId

/** The complexSyncTimestamp table: one row per subscriber whose account data was fetched. */
class ComplexSyncTimestampQueries(
    driver: SqlDriver,
    private val complexSyncTimestampAdapter: ComplexSyncTimestamp.Adapter,
) : TransacterImpl(driver) {
    /**
     * Returns null when the subscriber has no row, and ComplexSyncDaoImpl turns that null into 0.
     */
    fun syncTimestamp(subscriberId: SubscriberId): Long? =
        driver.executeQuery(-52934101, "SELECT syncTimestamp FROM complexSyncTimestamp WHERE subscriberId=? LIMIT 1", { cursor ->
            QueryResult.Value(if (cursor.next().value) cursor.getLong(0) else null)
        }, 1) {
            bindString(0, complexSyncTimestampAdapter.subscriberIdAdapter.encode(subscriberId))
        }.value

    fun save(syncTimestamp: Long, subscriberId: SubscriberId) {
        // Running the delete and then the insert in one transaction leaves the subscriber exactly
        // one row, even on repeated saves; pendingSync is not set by this insert.
        transaction {
            driver.execute(null, "DELETE FROM complexSyncTimestamp WHERE subscriberId=?", 1) {
                bindString(0, complexSyncTimestampAdapter.subscriberIdAdapter.encode(subscriberId))
            }
            driver.execute(null, "INSERT INTO complexSyncTimestamp(syncTimestamp, subscriberId) VALUES (?, ?)", 2) {
                bindLong(0, syncTimestamp)
                bindString(1, complexSyncTimestampAdapter.subscriberIdAdapter.encode(subscriberId))
            }
        }
        // Listeners of complexSyncTimestamp are notified once the writes are done, so they can
        // query again.
        notifyQueries(-52934102) { emit -> emit("complexSyncTimestamp") }
    }
}
