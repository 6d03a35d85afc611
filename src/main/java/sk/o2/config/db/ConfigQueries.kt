/*
 * Reads and writes string values in the config table, one per key. queryByKey builds a ConfigQuery
 * that runs its SELECT each time it is executed. save replaces the row and then notifies every
 * listener registered on the "config" table, so observers of any key re-run their query.
 */
package sk.o2.config.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class ConfigQueries internal constructor(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * The mapper reads column 0, and the !! makes a row whose value is null throw instead of
     * mapping.
     */
    public fun queryByKey(key: String): Query<String> = ConfigQuery(key) { cursor ->
        cursor.getString(0)!!
    }

    /**
     * Stores [value] under [key], replacing any value stored before.
     */
    public fun save(key: String, `value`: String) {
        driver.execute(-1_394_826_811, """INSERT OR REPLACE INTO config(key, value) VALUES (?, ?)""", 2) {
            bindString(0, key)
            bindString(1, value)
        }
        // Runs after the write, so listeners that re-query see the new row.
        notifyQueries(-1_394_826_811) { emit -> emit("config") }
    }

    public inner class ConfigQuery<out T : Any>(
        public val key: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("config", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("config", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
            238988599,
            """SELECT value FROM config WHERE key=? LIMIT 1""",
            mapper,
            1
        ) {
            bindString(
                0,
                key
            )
        }

        override fun toString(): String = "Config.sq:config"
    }
}
