/*
 * Middle JSON layer whose ratedEvent key holds the event list; a null list also gives an empty
 * result.
 */
package sk.o2.radost.user.ratedevents.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RatedEventsWrapper(
    @SerialName("ratedEvent")
    val events: List<ApiRatedEvent>?,
)
