/*
 * Turns the product catalogue's roaming zone prices into RoamingZonePrice values and swaps them
 * into the database, which makes RoamingZonePriceDao's flow emit the new set.
 */
package sk.o2.radost.user.roaming.data

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.productcatalogue.ApiProductCatalogue
import sk.o2.productcatalogue.ProductCatalogueProcessor

@Inject
@ContributesIntoSet(AppScope::class)
class RoamingZonesProductsProcessor(
    private val dao: RoamingZonePriceDao,
) : ProductCatalogueProcessor {
    override fun process(apiProductCatalogue: ApiProductCatalogue) {
        // All codes are mapped before the transaction, so an unknown zone or type throws and
        // leaves stored prices untouched; a missing list becomes empty and clears the table.
        val roamingZonePrices: List<RoamingZonePrice> = apiProductCatalogue.roamingZonePrices?.map { price ->
            RoamingZonePrice(
                zone = when (price.zone) {
                    "Z1" -> RoamingZone.ZONE_1
                    "Z2" -> RoamingZone.ZONE_2
                    "Z3" -> RoamingZone.ZONE_3
                    else -> error("Unknown roaming zone: ${price.zone}")
                },
                priceType = when (price.type) {
                    "SMS" -> RoamingZonePrice.PriceType.SMS
                    "Data" -> RoamingZonePrice.PriceType.DATA
                    "Voice" -> RoamingZonePrice.PriceType.VOICE
                    else -> error("Unknown roaming zone price type: ${price.type}")
                },
                price = price.price,
            )
        } ?: emptyList()
        // Replaces the stored zone prices with the ones from the catalogue.
        dao.queries.transaction {
            // Deleting and inserting in one transaction means readers never see the table emptied
            // between the two steps.
            dao.queries.deleteAll()
            roamingZonePrices.forEach { dao.queries.insert(it.zone, it.priceType, it.price) }
        }
    }
}
