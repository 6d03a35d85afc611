package sk.o2.services

import kotlinx.serialization.Serializable

/** The option item chosen for one of a service's option groups. */
@Serializable
data class ServiceOption(
    val optionsId: ServiceOptionsId,
    val itemId: ServiceOptionItemId,
)
