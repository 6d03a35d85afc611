/*
 * Exposes stored roaming zone prices as a flow that re-runs the query on each table change,
 * mapping rows on the io dispatcher; queries stays public so the catalogue processor can write to
 * it.
 */
package sk.o2.radost.user.roaming.data

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.user.roaming.db.RoamingZonePriceQueries

@Inject
class RoamingZonePriceDao(
    dispatcherProvider: DispatcherProvider,
    val queries: RoamingZonePriceQueries,
) {
    val roamingZonePrices = queries.roamingZonePrices(::mapper)
        .asFlow()
        .mapToList(dispatcherProvider.io)
}

private fun mapper(zone: RoamingZone, type: RoamingZonePrice.PriceType, price: Double) =
    RoamingZonePrice(zone, type, price)
