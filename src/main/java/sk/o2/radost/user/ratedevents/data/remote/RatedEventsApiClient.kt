package sk.o2.radost.user.ratedevents.data.remote

import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlin.time.Instant
import sk.o2.base.di.UserScope
import sk.o2.net.validateBody
import sk.o2.timestamp.TimestampParser

@Inject
class RatedEventsApiClient(
    @ForScope(UserScope::class) private val ktorClient: HttpClient,
) {
    suspend fun ratedEvents(
        dateFrom: Long,  // epoch millis
        dateTo: Long,    // epoch millis
    ): List<ApiRatedEvent> {
        // Epoch millis become timestamps in the app's time zone, so the server gets local
        // date-time strings rather than raw epoch numbers.
        val response = ktorClient.get("api/ratedEvents/1.0.0") {
            parameter("dateFrom", TimestampParser.format(Instant.fromEpochMilliseconds(dateFrom)))
            parameter("dateTo", TimestampParser.format(Instant.fromEpochMilliseconds(dateTo)))
        }.validateBody<RatedEventsResponse>()
        // Extract the list of events from the wrapper, or return an empty list if the wrapper is null
        return response.wrapper?.events ?: emptyList()
    }
}
