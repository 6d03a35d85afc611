/*
 * Wraps a SqlDriver with SQL for the keyValue table. put and delete write a row and then signal
 * listeners under the table name "keyValue", and createKeyValueQuery builds a query reading one
 * row by key. Query listeners register under that same name, so any write makes every observed key
 * query re-run.
 */
package sk.o2.keyvaluestore.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class KeyValueQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun createKeyValueQuery(key: String): Query<KeyValue> = KeyValueQuery(key) { cursor ->
    KeyValue(cursor.getString(0)!!, cursor.getString(1)!!)
  }

  /**
   * Stores [value] under [key], replacing any value stored before.
   */
  public fun put(key: String, `value`: String) {
    // Because key is the primary key, an existing row for the key is replaced instead of
    // duplicated.
    driver.execute(-1_036_712_251, "INSERT OR REPLACE INTO keyValue(key, value) VALUES (?, ?)", 2) {
      bindString(0, key)
      bindString(1, value)
    }
    notifyQueries(-1_036_712_251) { emit -> emit("keyValue") }
  }

  public fun delete(key: String) {
    driver.execute(-1_036_712_250, "DELETE FROM keyValue WHERE key=?", 1) {
      bindString(0, key)
    }
    notifyQueries(-1_036_712_250) { emit -> emit("keyValue") }
  }

  public inner class KeyValueQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("keyValue", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("keyValue", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = 1423283066,
      sql = "SELECT key, value FROM keyValue WHERE key=? LIMIT 1",
      mapper = mapper,
      parameters = 1,
      binders = { bindString(0, key) }
    )

    override fun toString(): String = "KeyValue.sq:keyValue"
  }
}
