/*
 * Reads, writes and clears the url table, which maps a key to an address, and encodes addresses
 * through the adapter's valueAdapter. Each write notifies the "url" table, so a selectByKey query
 * observed as a flow runs again.
 */
package sk.o2.url.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class UrlQueries(
    driver: SqlDriver,
    private val urlAdapter: Url.Adapter,
) : TransacterImpl(driver) {
    /**
     * The non-null assertion throws if a stored value column is null.
     */
    public fun selectByKey(key: String): Query<sk.o2.url.Url> = SelectByKeyQuery(key) { cursor ->
        urlAdapter.valueAdapter.decode(cursor.getString(0)!!)
    }

    public fun insert(key: String, `value`: sk.o2.url.Url) {
        // OR REPLACE turns a clash on a unique key into an overwrite instead of a failure.
        driver.execute(-2_075_612_180, """INSERT OR REPLACE INTO url(key, value) VALUES (?, ?)""", 2) {
            bindString(0, key)
            bindString(1, urlAdapter.valueAdapter.encode(value))
        }
        notifyQueries(-2_075_612_180) { emit -> emit("url") }
    }

    public fun deleteAll() {
        driver.execute(-2_075_612_179, """DELETE FROM url""", 0)
        notifyQueries(-2_075_612_179) { emit -> emit("url") }
    }

    /**
     * The query listens on the whole url table, so any write there makes every open selectByKey
     * query run again, not just the one whose key changed.
     */
    private inner class SelectByKeyQuery<out T : Any>(
        val key: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("url", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("url", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-2_075_612_181, """SELECT value FROM url WHERE key=? LIMIT 1""", mapper, 1) {
                bindString(0, key)
            }

        override fun toString(): String = "Url.sq:selectByKey"
    }
}
