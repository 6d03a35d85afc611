package sk.o2.servicedetails

import kotlinx.serialization.Serializable
import sk.o2.services.ServiceOptionItemId
import sk.o2.services.ServiceOptionsId

/** The items a service's option group offers; a service's selected option names one of them. */
data class ServiceOptions(
    val id: ServiceOptionsId,
    val items: List<Item>,
) {
    @Serializable
    data class Item(
        val id: ServiceOptionItemId,
        val name: String,
        val longName: String,
        val autoResetCount: Int,
    )
}
