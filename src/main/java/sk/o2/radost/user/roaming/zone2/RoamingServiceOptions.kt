/*
 * Describes the choice set of one roaming service: its option group id, the id of the currently
 * selected option and the available items.
 */
package sk.o2.radost.user.roaming.zone2

import sk.o2.services.ServiceOptionItemId
import sk.o2.services.ServiceOptionsId

data class RoamingServiceOptions(
    val id: ServiceOptionsId,
    val selectedOptionId: ServiceOptionItemId,
    val items: ArrayList<OptionItem>,
) {
    data class OptionItem(
        val id: ServiceOptionItemId,
        val name: String,
        val description: String,
    )
}
