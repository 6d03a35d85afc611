/*
 * Sends a card-registration authorization request to the onboarding API and returns the URL
 * parameters from the response. The consent and its text travel as a JSON request body. The
 * response is passed through validatedOnboardingBody as a RegisterCardResponse before its
 * urlParams is read.
 */
package sk.o2.radost.purchase.card.data

import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import sk.o2.base.EnvironmentConfig
import sk.o2.base.isMojeO2
import sk.o2.payment.model.ApiRegisterCardInfo
import sk.o2.radost.onboarding.validatedOnboardingBody

@Inject
class OnboardingRegisteredCardApiClient(
    private val ktorClient: HttpClient,
    private val environmentConfig: EnvironmentConfig,
) {

    /**
     * Suspends until the POST completes. The result is the response's urlParams, not the whole
     * body.
     */
    suspend fun registerCard(consent: String, consentText: String): ApiRegisterCardInfo {
        // Only sent for the Moje O2 environment; a null value adds no header.
        val securityId = if (environmentConfig.isMojeO2()) "DOMAIN_VERIFIED_LINK" else null
        return ktorClient
            .post("api/onboarding/registeredCards/authorization/1.0.0") {
                header(
                    "x-caller-application-security-id",
                    securityId,
                )
                contentType(ContentType.Application.Json)
                // Both arguments are sent unchanged in the request object.
                setBody(
                    OnboardingPaymentRegisterCardRequest(
                        consent = consent,
                        consentText = consentText,
                    ),
                )
            }
            .let { validatedOnboardingBody<RegisterCardResponse>(it, typeInfo<RegisterCardResponse>()) }
            .urlParams
    }
}
