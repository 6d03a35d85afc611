/*
 * Stores and reads a single sync timestamp in the configSyncTimestamp table. save clears the table
 * before inserting, so the LIMIT 1 query reads the value saved last. Listeners on that table are
 * notified after each save.
 */
package sk.o2.config.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class ConfigSyncTimestampQueries internal constructor(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    public fun syncTimestampQuery(): Query<ConfigSyncTimestamp> {
        val mapper: (Long?) -> ConfigSyncTimestamp = ::ConfigSyncTimestamp
        return Query(
            542994905,
            arrayOf("configSyncTimestamp"),
            driver,
            "ConfigSyncTimestamp.sq",
            "syncTimestamp",
            """SELECT syncTimestamp FROM configSyncTimestamp LIMIT 1""",
        ) { cursor ->
            mapper(cursor.getLong(0))
        }
    }

    /**
     * Keeps one row: the time of the last successful sync.
     */
    public fun save(syncTimestamp: Long) {
        // Deleting first leaves exactly one row after the insert below.
        driver.execute(1_650_204_215, """DELETE FROM configSyncTimestamp""", 0)
        driver.execute(1_650_204_216, """INSERT INTO configSyncTimestamp(syncTimestamp) VALUES (?)""", 1) {
            bindLong(0, syncTimestamp)
        }
        notifyQueries(1_650_204_216) { emit -> emit("configSyncTimestamp") }
    }
}
