/*
 * Clears the stored texts sync timestamp and eTag. Observers of the textsSyncTimestamp table are
 * then told to query again.
 */
package sk.o2.text.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class TextsSyncTimestampQueries(
    driver: SqlDriver,
    private val textsSyncTimestampAdapter: TextsSyncTimestamp.Adapter,
) : TransacterImpl(driver) {
    public fun deleteAll() {
        driver.execute(1_212_402_077, """DELETE FROM textsSyncTimestamp""", 0)
        // Listeners registered on this table name run again.
        notifyQueries(1_212_402_077) { emit -> emit("textsSyncTimestamp") }
    }
}
