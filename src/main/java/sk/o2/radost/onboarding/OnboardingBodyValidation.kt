/*
 * Converts a Ktor response from an onboarding call into the caller's type on a success status, and
 * otherwise into a thrown ApiException. On failure it reads the error body as an
 * OnboardingErrorResponse, falling back to raw text. The exception also carries the request's
 * method, path, query and any byte-array body.
 */
package sk.o2.radost.onboarding

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.TypeInfo

import java.util.concurrent.CancellationException

import kotlin.text.Charsets

import sk.o2.net.ApiException
import sk.o2.net.handleApiException

internal suspend fun <T> validatedOnboardingBody(response: HttpResponse, info: TypeInfo): T {
    // A success body is decoded with the caller's TypeInfo, so T has to match that type, since the
    // cast itself is unchecked.
    @Suppress("UNCHECKED_CAST")
    if (response.status.isSuccess()) return response.call.bodyNullable(info) as T

    val error = onboardingErrorResponseBody(response)
    val request = response.request
    val exception = ApiException(
        requestMethod = request.method.value,
        requestPath = request.url.encodedPath,
        requestQuery = request.url.encodedQuery,
        requestDescription = (request.content as? OutgoingContent.ByteArrayContent)?.bytes()?.toString(Charsets.UTF_8),
        status = response.status.value,
        errorMessage = error?.message,
    )
    // The exception goes to handleApiException before it is thrown to the caller.
    handleApiException(exception, 1)
    throw exception
}

private suspend fun onboardingErrorResponseBody(response: HttpResponse): OnboardingErrorResponse? {
    return try {
        response.call.body<OnboardingErrorResponse>()
    } catch (e: CancellationException) {
        // Rethrown so that cancellation is not taken for an undecodable body.
        throw e
    } catch (e: Exception) {
        // Not a structured error body, fall back to the raw response text
        try {
            OnboardingErrorResponse(response.bodyAsText())
        } catch (textError: CancellationException) {
            throw textError
        } catch (textError: Exception) {
            null
        }
    }
}
