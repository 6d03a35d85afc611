/*
 * Reads and writes the one-row table that records the catalogue's last sync time and its tag. Both
 * read queries use the adapter to decode the stored tag string. Save replaces the row and then
 * notifies listeners of the table, so both queries re-run.
 */
package sk.o2.productcatalogue.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class ProductCatalogueSyncTimestampQueries(
  driver: SqlDriver,
  private val productCatalogueSyncTimestampAdapter: ProductCatalogueSyncTimestamp.Adapter,
) : TransacterImpl(driver) {
  /**
   * Takes the first row only; a null column stays null rather than reaching the adapter.
   */
  public fun <T : kotlin.Any> eTag(mapper: (eTag: sk.o2.net.ETag?) -> T): Query<T> = Query(1487502983, arrayOf("productCatalogueSyncTimestamp"), driver, "ProductCatalogueSyncTimestamp.sq", "eTag", "SELECT eTag FROM productCatalogueSyncTimestamp LIMIT 1") { cursor ->
    mapper(
      cursor.getString(0)?.let { productCatalogueSyncTimestampAdapter.eTagAdapter.decode(it) }
    )
  }

  public fun eTag(): Query<ETag> = eTag { eTag -> ETag(eTag) }

  public fun <T : kotlin.Any> syncTimestamp(mapper: (syncTimestamp: Long?) -> T):
      Query<T> = Query(-1360477335, arrayOf("productCatalogueSyncTimestamp"), driver, "ProductCatalogueSyncTimestamp.sq", "syncTimestamp", "SELECT syncTimestamp FROM productCatalogueSyncTimestamp LIMIT 1") { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  public fun syncTimestamp(): Query<SyncTimestamp> = syncTimestamp { syncTimestamp ->
    SyncTimestamp(syncTimestamp)
  }

  /**
   * Keeps one row: when the catalogue was last fetched and the tag it came with.
   */
  public fun save(syncTimestamp: Long, eTag: sk.o2.net.ETag?) {
    // Clearing before inserting keeps at most one row, so the LIMIT 1 reads see the newest save.
    driver.execute(-1_360_477_334, """DELETE FROM productCatalogueSyncTimestamp""", 0)
    driver.execute(-1_360_477_333, """INSERT INTO productCatalogueSyncTimestamp(syncTimestamp, eTag) VALUES (?, ?)""", 2) {
      bindLong(0, syncTimestamp)
      bindString(1, eTag?.let { productCatalogueSyncTimestampAdapter.eTagAdapter.encode(it) })
    }
    // Emitting the table name lets both the eTag and syncTimestamp queries, which watch that
    // table, refresh.
    notifyQueries(-1_360_477_333) { emit -> emit("productCatalogueSyncTimestamp") }
  }
}
