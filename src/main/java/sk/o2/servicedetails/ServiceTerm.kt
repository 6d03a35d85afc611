package sk.o2.servicedetails

import kotlinx.serialization.Serializable
import sk.o2.services.ServiceTermId

/** A term and condition of a service, as its details list them. */
@Serializable
data class ServiceTerm(
    val id: ServiceTermId,
    val text: String,
)
