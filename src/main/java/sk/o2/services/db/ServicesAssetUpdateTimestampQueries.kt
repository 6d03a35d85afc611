/*
 * Reads one subscriber's stored updateTimestamp from the servicesAssetUpdateTimestamp table as a
 * live query. The query listens on that table, so any write that notifies it makes the read run
 * again.
 */
package sk.o2.services.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import sk.o2.subscriber.SubscriberId

public class ServicesAssetUpdateTimestampQueries(
    driver: SqlDriver,
    public val updateTimestampAdapter: ServicesAssetUpdateTimestamp.Adapter
) : TransacterImpl(driver) {
  /**
   * Passes the single updateTimestamp column to mapper as String?, so a NULL column reaches the
   * mapper as null. The SELECT has no LIMIT, so it returns as many rows as the table holds for
   * that subscriber.
   */
  public fun <T : Any> updateTimestamp(subscriberId: SubscriberId,
      mapper: (updateTimestamp: String?) -> T): Query<T> = UpdateTimestampQuery(subscriberId) { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  /**
   * Wraps the nullable value into UpdateTimestamp.
   */
  public fun updateTimestamp(subscriberId: SubscriberId): Query<UpdateTimestamp> =
      updateTimestamp(subscriberId) { updateTimestamp ->
    UpdateTimestamp(updateTimestamp)
  }

  private inner class UpdateTimestampQuery<out T : Any>(
    public val subscriberId: SubscriberId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("servicesAssetUpdateTimestamp", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("servicesAssetUpdateTimestamp", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = 1424232515,
      sql = """
          |SELECT updateTimestamp FROM servicesAssetUpdateTimestamp WHERE subscriberId=?
          """.trimMargin(),
      mapper = mapper,
      parameters = 1
    ) {
      // subscriberId is the only bound parameter, and it is bound again each time the query runs.
      bindTypedString(0, "subscriberId", subscriberId)
    }

    override fun toString(): String = "ServicesAssetUpdateTimestamp.sq:updateTimestamp"
  }
}
