/*
 * A roaming service row that carries extra state beyond the common Item fields. It adds an active
 * flag, whether a reset is offered, and its selectable options, which may be null when the service
 * has none.
 */
package sk.o2.radost.user.roaming.zone2

import sk.o2.services.ServiceId

data class AutomaticServiceItem(
    override val id: ServiceId,
    val longName: String,
    override val shortName: String,
    override val price: Double,
    override val isProcessing: Boolean,
    val isActive: Boolean,
    val options: RoamingServiceOptions?,
    val isResetAvailable: Boolean,
) : Item()
