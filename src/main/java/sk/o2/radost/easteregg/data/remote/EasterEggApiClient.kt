/*
 * Submits a promo id as a URL-encoded form POST through the injected HTTP client. The response is
 * read via validatedBody as Unit, so callers get no value back.
 */
package sk.o2.radost.easteregg.data.remote

import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.submitForm
import io.ktor.http.parameters
import io.ktor.util.reflect.typeInfo
import sk.o2.net.validatedBody

@Inject
class EasterEggApiClient(private val httpClient: HttpClient) {
    suspend fun usePromoCode(promoExternalId: String) {
        // The request carries a single form field holding the promo id.
        return httpClient.submitForm(
            url = "api/promos/1.0.0",
            formParameters = parameters { append("promoExternalId", promoExternalId) },
        ).validatedBody<Unit>(typeInfo<Unit>())
    }
}
