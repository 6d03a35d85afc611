/*
 * Fetches the over-usage charges with a GET request on the user-scoped HTTP client and returns the
 * accumulated charges of the validated ApiPrepaidFixUsageResponse body.
 */
package sk.o2.radost.user.overusagedetails

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import sk.o2.base.di.SubscriberScope
import sk.o2.base.di.UserScope
import sk.o2.net.validateBody

@ContributesBinding(SubscriberScope::class)
@Inject
class OverUsageDetailsApiClientImpl(
    @ForScope(UserScope::class) private val httpClient: HttpClient,
) : OverUsageDetailsApiClient {

    override suspend fun fetchOverUsageDetails(from: Long?, to: Long?, amount: Double): List<ApiAccumulatedCharge>? =
        httpClient.get("api/prepaidFixUsage/1.0.0") {
            // A null bound is left out of the query rather than sent empty, so the period stays
            // open at that end.
            from?.let { parameter("from", it) }
            to?.let { parameter("to", it) }
            // The amount is sent on every request, whatever the bounds.
            parameter("amount", amount)
        }.validateBody<ApiPrepaidFixUsageResponse>().prepaidFixUsage.accumulatedCharges
}
