/*
 * Sealed base for the roaming zone 2 rows, holding the fields that every row shares. ServiceItem
 * and AutomaticServiceItem extend it.
 */
package sk.o2.radost.user.roaming.zone2

import sk.o2.services.ServiceId

sealed class Item {
    abstract val id: ServiceId
    abstract val shortName: String
    abstract val price: Double
    abstract val isProcessing: Boolean
}
