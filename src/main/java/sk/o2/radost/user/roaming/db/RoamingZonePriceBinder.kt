/*
 * Writes the insert parameters for RoamingZonePriceQueries.insert, encoding both enums through the
 * queries' adapters.
 */
package sk.o2.radost.user.roaming.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.radost.user.roaming.data.RoamingZone
import sk.o2.radost.user.roaming.data.RoamingZonePrice.PriceType

// Binds a zone price's columns to a prepared statement.
class RoamingZonePriceBinder(
  val queries: RoamingZonePriceQueries,
  val zone: RoamingZone,
  val priceType: PriceType,
  val value: Double
) : Function1<SqlPreparedStatement, Unit> {
  /**
   * Indexes 0, 1 and 2 must match the order of the three placeholders in the insert SQL: zone,
   * priceType, value.
   */
  override operator fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, queries.RoamingZonePriceAdapter.zoneAdapter.encode(zone))
    statement.bindString(1, queries.RoamingZonePriceAdapter.priceTypeAdapter.encode(priceType))
    statement.bindDouble(2, value)
  }
}
