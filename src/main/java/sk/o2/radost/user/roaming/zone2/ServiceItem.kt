/*
 * A plain roaming service row. Besides the common Item fields it records whether the service is
 * active and whether it is recommended.
 */
package sk.o2.radost.user.roaming.zone2

import sk.o2.services.ServiceId

data class ServiceItem(
    override val id: ServiceId,
    val longName: String,
    override val shortName: String,
    override val price: Double,
    override val isProcessing: Boolean,
    val isActive: Boolean,
    val isRecommended: Boolean,
) : Item()
