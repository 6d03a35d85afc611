package sk.o2.radost.user.roaming.zone2

import kotlin.NoWhenBranchMatchedException
import kotlin.comparisons.compareValues
import sk.o2.radost.user.roaming.data.RoamingZonePrice

internal class Zone2PriceTypeComparator : Comparator<RoamingZonePrice> {

    // Sorts by a display rank that differs from the declaration order of the price types
    override fun compare(o1: RoamingZonePrice, o2: RoamingZonePrice): Int {
        // Ordinal 0 sorts first, then ordinal 2, then ordinal 1. Any other ordinal throws, so a
        // new price type needs a rank here.
        val price1 = when (o1.priceType.ordinal) {
            0 -> 0
            1 -> 2
            2 -> 1
            else -> throw NoWhenBranchMatchedException()
        }
        val price2 = when (o2.priceType.ordinal) {
            0 -> 0
            1 -> 2
            2 -> 1
            else -> throw NoWhenBranchMatchedException()
        }
        return compareValues(price1, price2)
    }
}
