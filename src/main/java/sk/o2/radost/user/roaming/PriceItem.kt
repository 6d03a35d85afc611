/*
 * Pairs a roaming zone price type with its numeric price value.
 */
package sk.o2.radost.user.roaming

import sk.o2.radost.user.roaming.data.RoamingZonePrice

data class PriceItem(
    val priceType: RoamingZonePrice.PriceType,
    val price: Double
)
