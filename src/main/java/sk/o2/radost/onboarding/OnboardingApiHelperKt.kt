/*
 * Unwraps a Retrofit response. A successful response returns its body. A failed one is reported,
 * then thrown as an ApiException that carries the request details, the status code and the
 * server's error message.
 */
@file:JvmName("OnboardingApiHelperKt")

package sk.o2.radost.onboarding

import retrofit2.Response

import sk.o2.net.ApiException
import sk.o2.net.report
import sk.o2.net.requestDescription
import sk.o2.serialization.decodeOrNull

fun <T> Response<T>.getBodyOrThrow(helper: OnboardingApiHelper): T {
    val response = raw()

    if (!response.isSuccessful) {
        // A failure while reading the error body is treated as a missing body
        val errorBodyString = try {
            errorBody()?.string()
        } catch (e: Exception) {
            null
        }
        // A body that does not decode as OnboardingErrorResponse, such as plain text, is wrapped
        // whole, so its text still becomes the message.
        val errorResponse = errorBodyString
            ?.let {
                helper.json.decodeOrNull(OnboardingErrorResponse.serializer(), it, false)
                    ?: OnboardingErrorResponse(it)
            }
        val request = response.request
        throw ApiException(
            requestMethod = request.method,
            requestPath = request.url.encodedPath,
            requestQuery = request.url.encodedQuery,
            requestDescription = request.requestDescription(),
            status = response.code,
            errorMessage = errorResponse?.message,
        ).also {
            // report() runs before the throw, so the failure is reported even when the caller
            // catches it.
            it.report()
        }

    } else {
        return body() ?: error("Null response body.")
    }
}
