/*
 * Fetches the product catalogue with a conditional GET. The stored version tag goes out as
 * If-None-Match. A 304 answer yields null, and any other answer is parsed and paired with the
 * response's ETag header, which may itself be absent.
 */
package sk.o2.productcatalogue

import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfo
import sk.o2.net.ETag
import sk.o2.net.validatedBody

@Inject
class ProductCatalogueApiClient(private val ktorClient: HttpClient) {
    /**
     * The catalogue and its version tag; null when the backend says the catalogue has not changed
     * since [eTag].
     */
    suspend fun productCatalogue(eTag: ETag?): Pair<ApiProductCatalogue, ETag?>? {
        val response = ktorClient.get("api/productCatalogue/1.0.0") {
            // Without a tag the header is left out, so the backend sends the full catalogue; a
            // forced sync passes null for this reason.
            eTag?.let { header(HttpHeaders.IfNoneMatch, it.value) }
        }
        if (response.status == HttpStatusCode.NotModified) return null
        val catalogue = response.validatedBody<ApiProductCatalogue>(typeInfo<ApiProductCatalogue>())
        return catalogue to response.headers[HttpHeaders.ETag]?.let(::ETag)
    }
}
