package sk.o2.consent

import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import sk.o2.net.validatedBody

/**
 * Sends consent changes to the backend; the path is relative to the client's base URL.
 */
@Inject
internal class ConsentApiClient(private val httpClient: HttpClient) {
    suspend fun sendChange(request: ConsentChangeRequest) {
        httpClient.post(request.path) {
            contentType(ContentType.Application.Json)
            setBody(request.changes)
        }.validatedBody<Unit>(typeInfo<Unit>())
    }
}
