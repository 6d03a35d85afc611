package sk.o2.net

import dev.zacsweers.metro.Inject
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * Checks Retrofit responses: a status other than 2xx becomes a reported [ApiException] carrying
 * the backend's error body, decoded with the app's [json].
 */
@Inject
class ApiHelper(private val json: Json) {
    fun handleResponse(response: Response<*>) {
        if (response.isSuccessful) return
        val raw = response.raw()
        val request = raw.request
        val errorBody = try {
            response.errorBody()?.string()
        } catch (e: Exception) {
            null
        }
        val error = errorBody?.let {
            runCatching { json.decodeFromString(ErrorResponse.serializer(), it).error }.getOrNull()
        }
        throw ApiException(
            requestMethod = request.method,
            requestPath = request.url.encodedPath,
            requestQuery = request.url.encodedQuery,
            requestDescription = "${request.method} ${request.url.encodedPath}",
            status = raw.code,
            errorMessage = error?.errorMessage ?: errorBody,
            errorCode = error?.errorCode,
            parameters = error?.parameters,
        ).also { it.report() }
    }
}

/** The body of a 2xx response; otherwise throws what [ApiHelper.handleResponse] throws. */
fun <T> Response<T>.unwrapResponse(apiHelper: ApiHelper): T {
    apiHelper.handleResponse(this)
    return body() ?: error("Null response body.")
}
