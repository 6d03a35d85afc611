/*
 * Runs the select, delete-all and insert statements on roamingZonePrice through the SqlDriver.
 * Both write methods call notifyQueries with the table name, which the select's Query lists as its
 * watched table, so its results re-run after each change.
 */
package sk.o2.radost.user.roaming.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import sk.o2.radost.user.roaming.data.RoamingZone
import sk.o2.radost.user.roaming.data.RoamingZonePrice.PriceType

class RoamingZonePriceQueries(
    driver: SqlDriver,
    val RoamingZonePriceAdapter: RoamingZonePrice.Adapter
) : TransacterImpl(driver) {
    /**
     * Columns are read by index in SELECT order, and zone and priceType are decoded by the
     * adapters; any null column throws at the non-null assertion.
     */
    fun <T : Any> roamingZonePrices(mapper: (zone: RoamingZone, priceType: PriceType, value_: Double) -> T): Query<T> =
        Query(-1_207_361_502, arrayOf("roamingZonePrice"), driver, "RoamingZonePrice.sq", "roamingZonePrices",
            "SELECT zone, priceType, value FROM roamingZonePrice") { cursor ->
            mapper(
                RoamingZonePriceAdapter.zoneAdapter.decode(cursor.getString(0)!!),
                RoamingZonePriceAdapter.priceTypeAdapter.decode(cursor.getString(1)!!),
                cursor.getDouble(2)!!,
            )
        }

    fun deleteAll() {
        driver.execute(-1_207_361_501, "DELETE FROM roamingZonePrice", 0)
        notifyQueries(-1_207_361_501) { emit -> emit("roamingZonePrice") }
    }

    /**
     * RoamingZonePriceBinder binds the parameters with the same adapters that the select decodes
     * with.
     */
    fun insert(zone: RoamingZone, priceType: PriceType, value_: Double) {
        driver.execute(
            -1_207_361_500,
            "INSERT INTO roamingZonePrice(zone, priceType, value) VALUES (?, ?, ?)",
            3,
            RoamingZonePriceBinder(this, zone, priceType, value_),
        )
        notifyQueries(-1_207_361_500) { emit -> emit("roamingZonePrice") }
    }
}
