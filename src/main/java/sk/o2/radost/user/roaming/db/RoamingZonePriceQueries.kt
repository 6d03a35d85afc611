package sk.o2.radost.user.roaming.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Binders read the zone and price type column adapters from here.
 */
class RoamingZonePriceQueries(
    driver: SqlDriver,
    val RoamingZonePriceAdapter: RoamingZonePrice.Adapter
) : TransacterImpl(driver)
