/*
 * Runs the approval table's SQL through a SQLDelight driver and decodes columns with
 * Approval.Adapter. selectAll re-runs whenever insertOrReplace or deleteAll run, because both
 * notify the table name its listeners are registered under. Nullable columns are decoded only when
 * present, and a null column stays null.
 */
package sk.o2.approvals.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import sk.o2.subscriber.SubscriberId

/** Queries of the approval table (one row per consent and subscriber). */
public class ApprovalQueries(
    driver: SqlDriver,
    private val approvalAdapter: Approval.Adapter,
) : TransacterImpl(driver) {

    /**
     * Column indexes follow the SELECT list. id, approved and subscriberId are asserted non-null,
     * so a null in any of them throws.
     */
    public fun selectAll(subscriberId: SubscriberId): Query<Approval> = SelectAllQuery(subscriberId) { cursor ->
        Approval(
            approvalAdapter.idAdapter.decode(cursor.getString(0)!!),
            cursor.getString(1),
            cursor.getString(2)?.let { approvalAdapter.channelsAdapter.decode(it) },
            cursor.getBoolean(3)!!,
            approvalAdapter.subscriberIdAdapter.decode(cursor.getString(4)!!),
            cursor.getString(5)?.let { approvalAdapter.groupIdAdapter.decode(it) },
        )
    }

    /**
     * If the new row clashes with an existing one on a unique key of the table, SQLite deletes the
     * old row and inserts this one.
     */
    public fun insertOrReplace(approval: Approval) {
        driver.execute(
            1_404_913_201,
            "INSERT OR REPLACE INTO approval(id, checkBoxName, channels, approved, subscriberId, groupId) VALUES (?, ?, ?, ?, ?, ?)",
            6,
        ) {
            bindString(0, approvalAdapter.idAdapter.encode(approval.id))
            bindString(1, approval.checkBoxName)
            bindString(2, approval.channels?.let { approvalAdapter.channelsAdapter.encode(it) })
            bindBoolean(3, approval.approved)
            bindString(4, approvalAdapter.subscriberIdAdapter.encode(approval.subscriberId))
            bindString(5, approval.groupId?.let { approvalAdapter.groupIdAdapter.encode(it) })
        }
        notifyQueries(1_404_913_201) { emit -> emit("approval") }
    }

    /**
     * Deletes only this subscriber's rows. Listeners are notified even when no row matched.
     */
    public fun deleteAll(subscriberId: SubscriberId) {
        driver.execute(1_404_913_202, "DELETE FROM approval WHERE subscriberId = ?", 1) {
            bindString(0, approvalAdapter.subscriberIdAdapter.encode(subscriberId))
        }
        notifyQueries(1_404_913_202) { emit -> emit("approval") }
    }

    private inner class SelectAllQuery<out T : Any>(
        private val subscriberId: SubscriberId,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Listeners are per table, not per subscriber, so a write for any subscriber re-runs this
         * query.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("approval", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("approval", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                1_404_913_203,
                "SELECT id, checkBoxName, channels, approved, subscriberId, groupId FROM approval WHERE subscriberId = ?",
                mapper,
                1,
            ) { bindString(0, approvalAdapter.subscriberIdAdapter.encode(subscriberId)) }
    }
}
