/*
 * Sends two user-scoped subscriber requests to the backend by POST: a port-in of a number and a
 * tariff termination. Both calls tag the request with the mutation id, then pass the response to
 * validateBody expecting a Unit payload.
 */
package sk.o2.radost.user.subscriber

import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import kotlin.time.Instant
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.base.di.UserScope
import sk.o2.net.addRequestId
import sk.o2.net.validateBody
import sk.o2.timestamp.TimestampParser

@Inject
internal class SubscriberApiClient(
    @ForScope(UserScope::class) private val ktorClient: HttpClient,
) {
    suspend fun portIn(id: MutationId, msisdn: Msisdn) {
        val response = ktorClient.post("api/subscriber/portin/1.0.0") {
            // Attaches the caller's mutation id to the request as its request id.
            addRequestId(id)
            // The number goes in the URL as the portinMSISDN query parameter, not in a body.
            parameter("portinMSISDN", msisdn.value)
        }
        response.validateBody<Unit>()
    }

    /**
     * The termination date (the tariff's validTo, epoch ms) goes as the "requestedDate" form field in
     * the backend's timestamp form, with the requested status beside it.
     */
    suspend fun terminateTariff(id: MutationId, validTo: Long) {
        val response = ktorClient.post("api/subscriber/status/1.0.0") {
            addRequestId(id)
            setBody(FormDataContent(Parameters.build {
                // The epoch milliseconds are turned into an Instant first, since that is what
                // TimestampParser.format is given here.
                append("requestedDate", TimestampParser.format(Instant.fromEpochMilliseconds(validTo)))
                append("requestedStatus", "TERMINATED")
            }))
        }
        response.validateBody<Unit>()
    }
}
