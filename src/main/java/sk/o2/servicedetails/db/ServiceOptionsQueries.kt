/*
 * Runs the serviceOptions table's SQL: one select, a delete of all rows and a single-row insert.
 * Ids and item lists are stored as text, converted through the adapters in serviceOptionsAdapter,
 * and each write notifies the table's listeners so observing queries re-run.
 */
package sk.o2.servicedetails.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import sk.o2.servicedetails.ServiceOptions.Item
import sk.o2.services.ServiceOptionsId

public class ServiceOptionsQueries(
  driver: SqlDriver,
  public val serviceOptionsAdapter: ServiceOptions.Adapter,
) : TransacterImpl(driver) {
  /**
   * Both columns are read as non-null text, so a NULL in either one throws at the !! before any
   * decoding happens.
   */
  public fun <T : Any> serviceOptions(mapper: (id: ServiceOptionsId, items: List<Item>) -> T): Query<T> = Query(
    1487460561,
    arrayOf("serviceOptions"),
    driver,
    "ServiceOptions.sq",
    "serviceOptions",
    "SELECT id, items FROM serviceOptions",
  ) { cursor ->
    mapper(
      serviceOptionsAdapter.idAdapter.decode(cursor.getString(0)!!),
      serviceOptionsAdapter.itemsAdapter.decode(cursor.getString(1)!!),
    )
  }

  /**
   * With no mapper given, rows become the db package's ServiceOptions row type.
   */
  public fun serviceOptions(): Query<ServiceOptions> = serviceOptions(::ServiceOptions)

  public fun deleteAll() {
    driver.execute(-1952460443, "DELETE FROM serviceOptions", 0)
    // Without this notification, flows built on serviceOptions() would not see the deletion.
    notifyQueries(-1952460443) { emit -> emit("serviceOptions") }
  }

  /**
   * Stores one group. The whole items list is encoded into a single text column.
   */
  public fun insert(id: ServiceOptionsId, items: List<Item>) {
    driver.execute(1190453737, "INSERT INTO serviceOptions(id, items) VALUES (?, ?)", 2) {
      bindString(0, serviceOptionsAdapter.idAdapter.encode(id))
      bindString(1, serviceOptionsAdapter.itemsAdapter.encode(items))
    }
    notifyQueries(1190453737) { emit -> emit("serviceOptions") }
  }
}
