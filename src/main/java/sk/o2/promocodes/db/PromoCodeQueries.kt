/*
 * Reads and writes a subscriber's promo codes in the promoCode table through the SQLDelight
 * driver, converting typed values with the row's adapters. Each write runs one statement and then
 * notifies the promoCode table's listeners, so any live PromoCodesQuery re-runs. Listeners
 * register per table, so a write for one subscriber also re-runs queries that observe other
 * subscribers.
 */
package sk.o2.promocodes.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import sk.o2.msisdn.Msisdn
import sk.o2.promocodes.PromoCodeId
import sk.o2.subscriber.SubscriberId

/** Queries of the promoCode table; the DAOs of its area add the ones they run. */
public class PromoCodeQueries(
    driver: SqlDriver,
    private val promoCodeAdapter: PromoCode.Adapter,
) : TransacterImpl(driver) {

    /** The subscriber's codes, in the order they were stored. */
    public fun <T : Any> promoCodes(
        subscriberId: SubscriberId,
        mapper: (
            id: PromoCodeId,
            value_: String,
            validToTimestamp: Long?,
            type: sk.o2.promocodes.PromoCode.Type,
            assignedToMsisdn: Msisdn?,
        ) -> T,
    ): Query<T> = PromoCodesQuery(subscriberId) { cursor ->
        mapper(
            promoCodeAdapter.idAdapter.decode(cursor.getString(0)!!),
            cursor.getString(1)!!,
            cursor.getLong(2),
            promoCodeAdapter.typeAdapter.decode(cursor.getString(3)!!),
            cursor.getString(4)?.let { promoCodeAdapter.msisdnAdapter.decode(it) },
        )
    }

    /**
     * A null validToTimestamp or assignedToMsisdn is stored as SQL NULL.
     */
    public fun insertItem(
        id: PromoCodeId,
        value_: String,
        validToTimestamp: Long?,
        type: sk.o2.promocodes.PromoCode.Type,
        assignedToMsisdn: Msisdn?,
        subscriberId: SubscriberId,
    ) {
        driver.execute(
            -1_202_440_101,
            "INSERT INTO promoCode(id, value, validToTimestamp, type, assignedToMsisdn, subscriberId) VALUES (?, ?, ?, ?, ?, ?)",
            6,
        ) {
            // Bind indexes start at 0 and follow the placeholders of the column list, so this
            // order must match the INSERT's columns.
            bindString(0, promoCodeAdapter.idAdapter.encode(id))
            bindString(1, value_)
            bindLong(2, validToTimestamp)
            bindString(3, promoCodeAdapter.typeAdapter.encode(type))
            bindString(4, assignedToMsisdn?.let { promoCodeAdapter.msisdnAdapter.encode(it) })
            bindString(5, promoCodeAdapter.iccidAdapter.encode(subscriberId))
        }
        // Passes the same statement id that was given to execute, and names the table whose
        // listeners learn of the change.
        notifyQueries(-1_202_440_101) { emit -> emit("promoCode") }
    }

    /**
     * Rewrites every field of the row that matches both id and subscriberId. A row with that id
     * under another subscriber is left alone, and when nothing matches, nothing changes and no
     * error is raised.
     */
    public fun updateItem(
        value_: String,
        validToTimestamp: Long?,
        type: sk.o2.promocodes.PromoCode.Type,
        assignedToMsisdn: Msisdn?,
        id: PromoCodeId,
        subscriberId: SubscriberId,
    ) {
        driver.execute(
            -1_202_440_102,
            "UPDATE promoCode SET value = ?, validToTimestamp = ?, type = ?, assignedToMsisdn = ? WHERE id = ? AND subscriberId = ?",
            6,
        ) {
            // The four SET values take indexes 0 to 3 and the two WHERE keys take 4 and 5, the
            // order in which the placeholders appear.
            bindString(0, value_)
            bindLong(1, validToTimestamp)
            bindString(2, promoCodeAdapter.typeAdapter.encode(type))
            bindString(3, assignedToMsisdn?.let { promoCodeAdapter.msisdnAdapter.encode(it) })
            bindString(4, promoCodeAdapter.idAdapter.encode(id))
            bindString(5, promoCodeAdapter.iccidAdapter.encode(subscriberId))
        }
        // Listeners are notified even when no row matched.
        notifyQueries(-1_202_440_102) { emit -> emit("promoCode") }
    }

    /**
     * Removes the code only for the given subscriber; as in updateItem, listeners are notified
     * whether or not a row was deleted.
     */
    public fun deleteItem(id: PromoCodeId, subscriberId: SubscriberId) {
        driver.execute(-1_202_440_103, "DELETE FROM promoCode WHERE id = ? AND subscriberId = ?", 2) {
            bindString(0, promoCodeAdapter.idAdapter.encode(id))
            bindString(1, promoCodeAdapter.iccidAdapter.encode(subscriberId))
        }
        notifyQueries(-1_202_440_103) { emit -> emit("promoCode") }
    }

    /**
     * Runs its SELECT anew on each execution, binding the subscriber id. The promoCodes mapper
     * reads columns 0 to 4 in the SELECT's order, so the two must change together.
     */
    private inner class PromoCodesQuery<out T : Any>(
        private val subscriberId: SubscriberId,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("promoCode", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("promoCode", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                -1_202_440_104,
                "SELECT id, value, validToTimestamp, type, assignedToMsisdn FROM promoCode WHERE subscriberId = ? ORDER BY rowid",
                mapper,
                1,
            ) { bindString(0, promoCodeAdapter.iccidAdapter.encode(subscriberId)) }
    }
}
