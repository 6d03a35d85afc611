package sk.o2.radost.user.ratedevents.data.remote

import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import kotlin.time.Instant
import sk.o2.approvals.remote.ApprovalLoadingIndicator
import sk.o2.net.validatedBody
import sk.o2.timestamp.TimestampParser

@Inject
class RatedEventsApiClient(
    private val ktorClient: HttpClient,
) {

    suspend fun ratedEvents(
        dateFrom: Long,  // epoch millis
        dateTo: Long,    // epoch millis
    ): List<ApiRatedEvent> {

        val request = ApprovalLoadingIndicator.createRequestBuilder("api/ratedEvents/1.0.0")
            .apply {
                // Epoch millis become Instants formatted in the user's time zone, so the server
                // gets local date-time strings rather than raw epoch numbers.
                parameter("dateFrom", TimestampParser.formatInUserTimeZone(Instant.fromEpochMilliseconds(dateFrom)))
                parameter("dateTo", TimestampParser.formatInUserTimeZone(Instant.fromEpochMilliseconds(dateTo)))
            }

        // The typeInfo passed to validatedBody must name the same type as its type argument.
        val response = ApprovalLoadingIndicator.createStatement(request, HttpMethod.Get, request, ktorClient)
            .execute()
            .validatedBody<RatedEventsResponse>(typeInfo<RatedEventsResponse>())

        // Extract the list of events from the wrapper, or return an empty list if the wrapper is null
        return response.wrapper?.events ?: emptyList()

    }
}
