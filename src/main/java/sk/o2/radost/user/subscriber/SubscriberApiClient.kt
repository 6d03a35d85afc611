package sk.o2.radost.user.subscriber

import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.base.di.UserScope
import sk.o2.net.addRequestId
import sk.o2.net.plainTextBody
import sk.o2.net.validateBody

@Inject
internal class SubscriberApiClient(
    @ForScope(UserScope::class) private val ktorClient: HttpClient,
) {
    /**
     * Sends the number as the "portinMSISDN" query parameter and tags the request with the
     * mutation id; no response payload is expected.
     */
    suspend fun portIn(id: MutationId, msisdn: Msisdn) {
        val response = ktorClient.post("api/subscriber/portin/1.0.0") {
            addRequestId(id)
            parameter("portinMSISDN", msisdn.value)
        }
        response.validateBody<Unit>()
    }

    /**
     * The tariff id goes as a plain-text body, e.g. 42 becomes "42".
     */
    suspend fun terminateTariff(id: MutationId, tariffId: Long) {
        val response = ktorClient.post("api/subscriber/status/1.0.0") {
            addRequestId(id)
            plainTextBody { "$tariffId" }
        }
        response.validateBody<Unit>()
    }
}
