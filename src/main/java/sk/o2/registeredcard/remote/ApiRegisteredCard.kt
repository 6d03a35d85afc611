package sk.o2.registeredcard.remote

import kotlinx.serialization.Serializable

/** One registered card as the API sends it; consent may be absent or null. */
@Serializable
data class ApiRegisteredCard(
    val id: Long,
    val maskedCardNumber: String,
    val consent: String? = null,
)
