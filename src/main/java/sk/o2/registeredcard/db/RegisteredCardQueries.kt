/*
 * Reads, inserts and deletes rows of the registeredCard table through a SqlDriver, encoding the
 * subscriber id with the table's adapter. Each write notifies the table's listeners, and the
 * select query listens on that same table. As a result, a watched query re-runs after any insert
 * or delete, for any subscriber.
 */
package sk.o2.registeredcard.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import sk.o2.subscriber.SubscriberId

/** Queries of the registeredCard table. */
public class RegisteredCardQueries(
    driver: SqlDriver,
    private val registeredCardAdapter: RegisteredCard.Adapter,
) : TransacterImpl(driver) {

    /** The subscriber's card (at most one is stored). */
    public fun <T : Any> registeredCard(
        subscriberId: SubscriberId,
        mapper: (id: String, number: String, consent: String?) -> T,
    ): Query<T> = RegisteredCardQuery(subscriberId) { cursor ->
        mapper(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getString(2))
    }

    /**
     * Nothing here removes an existing row first; delete clears a subscriber's rows.
     */
    public fun insert(id: String, subscriberId: SubscriberId, number: String, consent: String?) {
        driver.execute(
            IDENTIFIER_INSERT,
            "INSERT INTO registeredCard(id, subscriberId, number, consent) VALUES (?, ?, ?, ?)",
            4,
        ) {
            // The indices are zero-based and follow the four placeholders in order; consent may
            // bind null.
            bindString(0, id)
            bindString(1, registeredCardAdapter.subscriberIdAdapter.encode(subscriberId))
            bindString(2, number)
            bindString(3, consent)
        }
        notifyQueries(IDENTIFIER_INSERT) { emit -> emit("registeredCard") }
    }

    public fun delete(subscriberId: SubscriberId) {
        // Removes every row of the subscriber, not just one.
        driver.execute(IDENTIFIER_DELETE, "DELETE FROM registeredCard WHERE subscriberId = ?", 1) {
            bindString(0, registeredCardAdapter.subscriberIdAdapter.encode(subscriberId))
        }
        notifyQueries(IDENTIFIER_DELETE) { emit -> emit("registeredCard") }
    }

    /**
     * Keeps the subscriber id so that each execution binds it again.
     */
    private inner class RegisteredCardQuery<out T : Any>(
        private val subscriberId: SubscriberId,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("registeredCard", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("registeredCard", listener = listener)
        }

        /**
         * Selects the columns in the order id, number, consent, which the mapper in registeredCard
         * reads at indices 0 to 2.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                IDENTIFIER_SELECT,
                "SELECT id, number, consent FROM registeredCard WHERE subscriberId = ? LIMIT 1",
                mapper,
                1,
            ) {
                bindString(0, registeredCardAdapter.subscriberIdAdapter.encode(subscriberId))
            }
    }

    /**
     * These are fixed identifiers the driver uses to tell statements apart, so each must differ
     * from the others.
     */
    private companion object {
        const val IDENTIFIER_SELECT = 1_812_450_001
        const val IDENTIFIER_INSERT = 1_812_450_002
        const val IDENTIFIER_DELETE = 1_812_450_003
    }
}
