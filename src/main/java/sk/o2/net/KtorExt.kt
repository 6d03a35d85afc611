@file:JvmName("KtorExtKt")

package sk.o2.net

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.Json

private val errorJson = Json { ignoreUnknownKeys = true }

/**
 * The body decoded as [typeInfo] when the status is 2xx; otherwise throws a reported
 * [ApiException] that carries the backend's error body, if it sent one.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> HttpResponse.validatedBody(typeInfo: TypeInfo): T {
    if (status.isSuccess()) {
        return if (typeInfo.type == Unit::class) Unit as T else body(typeInfo)
    }
    val error = runCatching { errorJson.decodeFromString(ErrorResponse.serializer(), bodyAsText()).error }.getOrNull()
    val exception = ApiException(
        requestMethod = request.method.value,
        requestPath = request.url.encodedPath,
        requestQuery = request.url.encodedQuery.ifEmpty { null },
        requestDescription = "${request.method.value} ${request.url.encodedPath}",
        status = status.value,
        errorMessage = error?.errorMessage,
        errorCode = error?.errorCode,
        parameters = error?.parameters,
    )
    exception.report()
    throw exception
}

suspend inline fun <reified T> HttpResponse.validateBody(): T = validatedBody(typeInfo<T>())

/** Sends the request under [id] (a mutation's), so a repeated send is recognised as the same one. */
fun io.ktor.client.request.HttpRequestBuilder.addRequestId(id: sk.o2.base.Id) {
    headers[HEADER_REQUEST_ID] = id.value
}
