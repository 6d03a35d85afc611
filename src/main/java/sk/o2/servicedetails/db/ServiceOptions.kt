/*
 * Holds one serviceOptions row, made of its id and item list, with an Adapter that converts both
 * to stored strings.
 */
package sk.o2.servicedetails.db

import app.cash.sqldelight.ColumnAdapter
import sk.o2.servicedetails.ServiceOptions.Item
import sk.o2.services.ServiceOptionsId

public data class ServiceOptions(
  public val id: ServiceOptionsId,
  public val items: List<Item>,
) {
  public class Adapter(
    public val idAdapter: ColumnAdapter<ServiceOptionsId, String>,
    public val itemsAdapter: ColumnAdapter<List<Item>, String>,
  )
}
