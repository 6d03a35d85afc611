/*
 * Top-level response object; a null ratedEvents wrapper makes the client return an empty list.
 */
package sk.o2.radost.user.ratedevents.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RatedEventsResponse(
    @SerialName("ratedEvents")
    val wrapper: RatedEventsWrapper?,
)
