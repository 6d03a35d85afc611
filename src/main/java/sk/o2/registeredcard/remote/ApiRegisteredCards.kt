package sk.o2.registeredcard.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The subscriber's registered cards; the list is sent under "registeredCard". */
@Serializable
internal data class ApiRegisteredCards(
    @SerialName("registeredCard") val all: List<ApiRegisteredCard>? = null,
)
