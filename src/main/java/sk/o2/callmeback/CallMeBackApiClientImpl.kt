/*
 * Sends one JSON POST to the backend's call-back endpoint and turns any non-success status into an
 * exception. The body carries the number's value, the source app's name and the captcha token, and
 * the endpoint path is chosen on each call from the environment configuration.
 */
package sk.o2.callmeback

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable
import sk.o2.base.EnvironmentConfig
import sk.o2.msisdn.Msisdn

/** Posts the call-back request: the number to call, the app that asks, and its captcha token. */
class CallMeBackApiClientImpl(
    private val ktorClient: HttpClient,
    private val environmentConfig: EnvironmentConfig,
) : CallMeBackApiClient {

    override suspend fun callMeBack(msisdn: Msisdn, sourceApp: CallMeBackSourceApp, captchaToken: String) {
        val path = if (environmentConfig.usesNewApiPaths()) "api/callActivity/1.0.0/callMeBack" else "api/callMeBack/1.0.0"
        val response = ktorClient.post(path) {
            contentType(ContentType.Application.Json)
            setBody(CallMeBackBody(msisdn.value, sourceApp.name, captchaToken))
        }
        // check throws IllegalStateException with the status in its message, so a rejected request
        // reaches the caller as an exception and not as a return value.
        check(response.status.isSuccess()) { "Call me back failed: ${response.status}" }
    }

    @Serializable
    private class CallMeBackBody(val msisdn: String, val sourceApp: String, val captchaToken: String)
}
