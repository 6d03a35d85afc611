package sk.o2.businessmessages.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.subscriber.SubscriberId

/** Queries of the businessMessage table (the messages tab, its badge and the push processor). */
public class BusinessMessageQueries(
    driver: SqlDriver,
    private val businessMessageAdapter: BusinessMessage.Adapter,
) : TransacterImpl(driver) {

    /** How many of the subscriber's messages it has not seen yet (the messages tab's badge). */
    public fun unseenCount(subscriberId: SubscriberId): Query<Long> =
        SelectQuery(-1_202_440_301, "SELECT COUNT(*) FROM businessMessage WHERE _subscriberId = ? AND seen = 0", 1,
            { bindString(0, subscriberId.encode()) }) { cursor -> cursor.getLong(0)!! }

    public fun <T : Any> message(
        id: sk.o2.businessmessages.BusinessMessage.Id,
        subscriberId: SubscriberId,
        mapper: (sk.o2.businessmessages.BusinessMessage.Id, sk.o2.businessmessages.BusinessMessage.Category, String, String, Long, String?, List<sk.o2.businessmessages.BusinessMessage.Action>?, Boolean) -> T,
    ): Query<T> = SelectQuery(-1_202_440_302, "SELECT $COLUMNS FROM businessMessage WHERE id = ? AND _subscriberId = ?", 2,
        {
            bindString(0, businessMessageAdapter.idAdapter.encode(id))
            bindString(1, subscriberId.encode())
        }) { cursor -> cursor.row(mapper) }

    public fun <T : Any> bulkMessages(
        ids: Collection<sk.o2.businessmessages.BusinessMessage.Id>,
        subscriberId: SubscriberId,
        mapper: (sk.o2.businessmessages.BusinessMessage.Id, sk.o2.businessmessages.BusinessMessage.Category, String, String, Long, String?, List<sk.o2.businessmessages.BusinessMessage.Action>?, Boolean) -> T,
    ): Query<T> {
        val placeholders = ids.joinToString(",") { "?" }
        return SelectQuery(null,
            "SELECT $COLUMNS FROM businessMessage WHERE id IN ($placeholders) AND _subscriberId = ? ORDER BY timestamp DESC",
            ids.size + 1,
            {
                ids.forEachIndexed { index, id -> bindString(index, businessMessageAdapter.idAdapter.encode(id)) }
                bindString(ids.size, subscriberId.encode())
            }) { cursor -> cursor.row(mapper) }
    }

    public fun <T : Any> bulkMessagesWithoutFilter(subscriberId: SubscriberId, mapper: (sk.o2.businessmessages.BusinessMessage.Id, sk.o2.businessmessages.BusinessMessage.Category, String, String, Long, String?, List<sk.o2.businessmessages.BusinessMessage.Action>?, Boolean) -> T): Query<T> =
        SelectQuery(-1_202_440_303, "SELECT $COLUMNS FROM businessMessage WHERE _subscriberId = ? ORDER BY timestamp DESC", 1,
            { bindString(0, subscriberId.encode()) }) { cursor -> cursor.row(mapper) }

    public fun count(subscriberId: SubscriberId): Query<Long> =
        SelectQuery(-1_202_440_304, "SELECT COUNT(*) FROM businessMessage WHERE _subscriberId = ?", 1,
            { bindString(0, subscriberId.encode()) }) { cursor -> cursor.getLong(0)!! }

    public fun messageIds(subscriberId: SubscriberId): Query<sk.o2.businessmessages.BusinessMessage.Id> =
        SelectQuery(-1_202_440_305, "SELECT id FROM businessMessage WHERE _subscriberId = ?", 1,
            { bindString(0, subscriberId.encode()) }) { cursor -> businessMessageAdapter.idAdapter.decode(cursor.getString(0)!!) }

    public fun insert(message: BusinessMessage) {
        write(-1_202_440_307, "INSERT OR REPLACE INTO businessMessage($COLUMNS, _subscriberId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", 9) {
            bindString(0, businessMessageAdapter.idAdapter.encode(message.id))
            bindString(1, businessMessageAdapter.categoryAdapter.encode(message.category))
            bindString(2, message.title)
            bindString(3, message.body)
            bindLong(4, message.timestamp)
            bindString(5, message.imageUrl)
            bindString(6, message.actions?.let { businessMessageAdapter.actionsAdapter.encode(it) })
            bindBoolean(7, message.seen)
            bindString(8, message._subscriberId.encode())
        }
    }

    public fun deleteMessage(id: sk.o2.businessmessages.BusinessMessage.Id, subscriberId: SubscriberId) {
        write(-1_202_440_308, "DELETE FROM businessMessage WHERE id = ? AND _subscriberId = ?", 2) {
            bindString(0, businessMessageAdapter.idAdapter.encode(id))
            bindString(1, subscriberId.encode())
        }
    }

    public fun updateSeenForMessage(id: sk.o2.businessmessages.BusinessMessage.Id, subscriberId: SubscriberId) {
        write(-1_202_440_309, "UPDATE businessMessage SET seen = 1 WHERE id = ? AND _subscriberId = ?", 2) {
            bindString(0, businessMessageAdapter.idAdapter.encode(id))
            bindString(1, subscriberId.encode())
        }
    }

    /** Keeps the 500 newest non-invoice messages; invoices go once older than [timestamp]. */
    public fun cleanupMessages(subscriberId: SubscriberId, timestamp: Long) {
        val invoice = businessMessageAdapter.categoryAdapter.encode(sk.o2.businessmessages.BusinessMessage.Category.INVOICE)
        write(-1_202_440_310,
            """
            |DELETE FROM businessMessage WHERE _subscriberId = ? AND (
            |  (category = ? AND timestamp < ?) OR
            |  (category != ? AND id NOT IN (SELECT id FROM businessMessage WHERE _subscriberId = ? AND category != ? ORDER BY timestamp DESC LIMIT 500))
            |)
            """.trimMargin(), 6) {
            bindString(0, subscriberId.encode())
            bindString(1, invoice)
            bindLong(2, timestamp)
            bindString(3, invoice)
            bindString(4, subscriberId.encode())
            bindString(5, invoice)
        }
    }

    private fun SubscriberId.encode(): String = businessMessageAdapter.subscriberIdAdapter.encode(this)

    private fun <T> SqlCursor.row(mapper: (sk.o2.businessmessages.BusinessMessage.Id, sk.o2.businessmessages.BusinessMessage.Category, String, String, Long, String?, List<sk.o2.businessmessages.BusinessMessage.Action>?, Boolean) -> T): T = mapper(
        businessMessageAdapter.idAdapter.decode(getString(0)!!),
        businessMessageAdapter.categoryAdapter.decode(getString(1)!!),
        getString(2)!!,
        getString(3)!!,
        getLong(4)!!,
        getString(5),
        getString(6)?.let { businessMessageAdapter.actionsAdapter.decode(it) },
        getBoolean(7)!!,
    )

    private fun write(identifier: Int, sql: String, parameters: Int, binders: SqlPreparedStatement.() -> Unit) {
        driver.execute(identifier, sql, parameters, binders)
        notifyQueries(identifier) { emit -> emit("businessMessage") }
    }

    private inner class SelectQuery<out T : Any>(
        private val identifier: Int?,
        private val sql: String,
        private val parameters: Int,
        private val binders: SqlPreparedStatement.() -> Unit,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("businessMessage", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("businessMessage", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(identifier, sql, mapper, parameters, binders)
    }

    private companion object {
        const val COLUMNS = "id, category, title, body, timestamp, imageUrl, actions, seen"
    }
}
