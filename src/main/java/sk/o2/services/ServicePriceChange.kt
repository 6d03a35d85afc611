package sk.o2.services

import kotlinx.serialization.Serializable

/** A scheduled change of the service's price: the price before it and how long the changed price holds. */
@Serializable
data class ServicePriceChange(
    val originalPriceWithVAT: Double,
    val changeValidityCycles: Int?,
    val changeFeeEndTimestamp: Long?,
)
