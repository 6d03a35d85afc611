/*
 * Queries over blockedCall: blockedCalls maps each row through the MSISDN column adapter, newest
 * timestamp first with the higher id breaking ties. insert writes one row, then notifies listeners
 * of that table so observing flows run again.
 */
package sk.o2.quasavel.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import sk.o2.msisdn.Msisdn

/** Queries of the blockedCall table; the DAOs of its area add the ones they run. */
public class BlockedCallQueries(
    driver: SqlDriver,
    private val blockedCallAdapter: BlockedCall.Adapter,
) : TransacterImpl(driver) {
    /** Every blocked call, newest first. */
    public fun blockedCalls(): Query<BlockedCall> = Query(
        -1421580101, arrayOf("blockedCall"), driver, "BlockedCall.sq", "blockedCalls",
        "SELECT id, msisdn, timestamp FROM blockedCall ORDER BY timestamp DESC, id DESC",
    ) { cursor ->
        BlockedCall(
            cursor.getLong(0)!!,
            blockedCallAdapter.msisdnAdapter.decode(cursor.getString(1)!!),
            cursor.getLong(2)!!,
        )
    }

    public fun insert(msisdn: Msisdn, timestamp: Long) {
        // The id column is left for the database to fill.
        driver.execute(-1421580102, "INSERT INTO blockedCall(msisdn, timestamp) VALUES (?, ?)", 2) {
            bindString(0, blockedCallAdapter.msisdnAdapter.encode(msisdn))
            bindLong(1, timestamp)
        }
        // Without this notification QuasaVelDao.observeBlockedCalls would not emit the new row.
        notifyQueries(-1421580102) { emit -> emit("blockedCall") }
    }
}
