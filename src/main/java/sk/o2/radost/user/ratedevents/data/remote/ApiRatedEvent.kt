/*
 * Describes one rated event decoded from JSON; RatedEventsApiClient returns lists of these
 * unchanged.
 */
package sk.o2.radost.user.ratedevents.data.remote

import kotlinx.serialization.Serializable

/**
 * Four fields are non-nullable; eventTime stays an unparsed string.
 */
@Serializable
data class ApiRatedEvent(
    val eventId: Long,
    val eventType: String,
    val eventTypeDescription: String?,
    val priceAfterWithVAT: Double,
    val eventTime: String,
    val source: String?,
    val directionDescription: String?,
    val bNumber: String?,
    val duration: Long?,
    val volume: Long?,
    val occ: Boolean?,
)
