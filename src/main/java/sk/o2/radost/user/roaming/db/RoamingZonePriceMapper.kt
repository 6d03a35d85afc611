/*
 * Builds a RoamingZonePrice from already decoded column values, in the same argument order as the
 * roamingZonePrices mapper.
 */
package sk.o2.radost.user.roaming.db

import kotlin.jvm.internal.FunctionReferenceImpl
import sk.o2.radost.user.roaming.data.RoamingZone
import sk.o2.radost.user.roaming.data.RoamingZonePrice.PriceType

// Maps a row's columns to a RoamingZonePrice.
private class RoamingZonePriceMapper : FunctionReferenceImpl(0, null, null, null, 0),
    Function3<RoamingZone, PriceType, Double, RoamingZonePrice> {
  /**
   * Passes the values straight through, with no decoding or checks here.
   */
  override operator fun invoke(
    zone: RoamingZone,
    type: PriceType,
    doubleValue: Double
  ): RoamingZonePrice = RoamingZonePrice(zone,
      type,
      doubleValue)
}
