/*
 * Row model for the roamingZonePrice table.
 */
package sk.o2.radost.user.roaming.db

import app.cash.sqldelight.EnumColumnAdapter
import sk.o2.radost.user.roaming.data.RoamingZone
import sk.o2.radost.user.roaming.data.RoamingZonePrice.PriceType

data class RoamingZonePrice(
    val zone: RoamingZone,
    val priceType: PriceType,
    val value_: Double
) {
    /**
     * Holds the enum adapters that RoamingZonePriceQueries uses to encode and decode the zone and
     * priceType columns.
     */
    class Adapter(
        val zoneAdapter: EnumColumnAdapter<RoamingZone>,
        val priceTypeAdapter: EnumColumnAdapter<PriceType>
    )
}
