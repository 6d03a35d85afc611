/*
 * Runs the SQL for the easterEgg table through a SQLDelight driver, encoding subscriber ids and
 * gifts with the adapters in EasterEgg.Adapter. easterEggs builds a query that reads one row for a
 * subscriber and listens on the easterEgg table. insertEasterEgg and updateEasterEggGift write
 * rows and then notify that table, so listening queries re-run after each write.
 */
package sk.o2.radost.easteregg

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import sk.o2.subscriber.SubscriberId

public class EasterEggQueries(
  driver: SqlDriver,
  public val adapter: EasterEgg.Adapter,
) : TransacterImpl(driver) {
  /**
   * Maps column 0 to a decoded gift, or null when the stored value is null, and column 1 to
   * isOpened, throwing if that column is null.
   */
  public fun easterEggs(subscriberId: SubscriberId): Query<EasterEggs> = EasterEggsQuery(
      subscriberId) { cursor ->
    EasterEggs(
      gift = cursor.getString(0)?.let { adapter.giftAdapter.decode(it) },
      isOpened = cursor.getBoolean(1)!!
    )
  }

  public fun insertEasterEgg(subscriberId: SubscriberId, gift: EasterEggGift?): Unit {
    driver.execute(-1263262698, "INSERT INTO easterEgg(subscriberId, gift, isOpened) VALUES (?, ?, ?)",
        3) {
          var parameterIndex = 0
          bindString(parameterIndex++,
          adapter.subscriberIdAdapter.encode(subscriberId))
          bindString(parameterIndex++,
          gift?.let { adapter.giftAdapter.encode(it) })
          // isOpened is bound to true whatever the input, so every inserted egg starts out opened.
          bindBoolean(parameterIndex++, true)
        }
    // Notifies listeners of the easterEgg table so that queries such as easterEggs re-run and see
    // the new row.
    notifyQueries(-1263262698) { emit ->
      emit("easterEgg")
    }
  }

  public fun updateEasterEggGift(gift: EasterEggGift?, subscriberId: SubscriberId): Unit {
    // Changes only gift on matching rows; no row is added when the subscriber has none.
    driver.execute(934080645, "UPDATE easterEgg SET gift=? WHERE subscriberId=?", 2) {
          bindString(0, gift?.let { adapter.giftAdapter.encode(it) })
          bindString(1, adapter.subscriberIdAdapter.encode(subscriberId))
        }
    notifyQueries(934080645) { emit ->
      emit("easterEgg")
    }
  }

  public inner class EasterEggsQuery<out T : Any>(
    public val subscriberId: SubscriberId,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("easterEgg", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("easterEgg", listener = listener)
    }

    /**
     * LIMIT 1 returns at most one row, even if a subscriber has several.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(762901636, """
    |SELECT gift, isOpened
    |FROM easterEgg
    |WHERE subscriberId=?
    |LIMIT 1
    """.trimMargin(), mapper, 1) {
      bindString(0, adapter.subscriberIdAdapter.encode(subscriberId))
    }

    override fun toString(): String = "EasterEgg.sq:easterEggs"
  }
}
