/*
 * Calls the registered-card HTTP endpoints through the user-scoped HttpClient. Each method picks a
 * 2.0.0 or 1.0.0 path from isVersion2Api, which is fixed once from the project ordinal when the
 * instance is built. Every response passes through validateBody before use. Consent update and
 * unregistration then issue a second GET through registeredCard, so the caller gets the card as it
 * stands after the change.
 */
package sk.o2.registeredcard.remote

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.parameters
import sk.o2.base.EnvironmentConfig
import sk.o2.base.di.SubscriberScope
import sk.o2.base.di.UserScope
import sk.o2.base.isMojeO2
import sk.o2.mutation.MutationId
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import sk.o2.net.addRequestId
import sk.o2.net.validateBody
import sk.o2.payment.model.ApiPaymentInfo

@ContributesBinding(SubscriberScope::class)
@Inject
class RegisteredCardApiClientImpl(
    @ForScope(UserScope::class) private val client: HttpClient,
    private val environmentConfig: EnvironmentConfig,
) : RegisteredCardApiClient {

    // Only the project at ordinal 1 uses the 2.0.0 endpoints.
    private val isVersion2Api = when (environmentConfig.project.ordinal) {
        // Ordinals 0 and 2 use 1.0.0, and any other ordinal makes construction throw, so each new
        // project value needs a branch here.
        0 -> false
        1 -> true
        2 -> false
        else -> throw NoWhenBranchMatchedException()
    }

    override suspend fun registeredCard(): ApiRegisteredCard? {
        val path = if (isVersion2Api) "api/registeredCards/2.0.0" else "api/registeredCards/1.0.0"
        // Only the first card in all is returned, and the result is null when registeredCards or
        // all is null or the list is empty.
        return client.get(path).validateBody<RegisteredCardsResponse>().registeredCards?.all?.firstOrNull()
    }

    /**
     * Confirm consent for the registered card: the consent and the request id go as in a registration.
     */
    override suspend fun updateCardConsent(id: Long, shortToken: String, trackingId: String): ApiRegisteredCard? {
        // In 2.0.0 paths the version segment comes before the action, while in 1.0.0 paths it
        // comes after it.
        val path = if (isVersion2Api) "api/registeredCards/2.0.0/consent" else "api/registeredCards/consent/1.0.0"
        // The id, consent token and tracking id go as one JSON object, and the response body is
        // only validated, then dropped.
        client.post(path) {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                put(ID_PARAMETER, id)
                put(CONSENT_PARAMETER, shortToken)
                put(CLIENT_REQUEST_UNIQUE_ID_PARAMETER, trackingId)
            })
        }.validateBody<Unit>()
        return registeredCard()
    }

    override suspend fun silentPayment(mutationId: MutationId, amount: Double, updatedBalance: Double, updatedReward: Double) {
        val path = if (isVersion2Api) "api/registeredCards/2.0.0/silentPayment" else "api/registeredCards/silentPayment/1.0.0"
        client.post(path) {
            addRequestId(mutationId)
            contentType(ContentType.Application.Json)
            // The updated balance and reward go out as creditLimitAmount and accruedRewardAmount.
            setBody(
                SilentPaymentRequestBody(
                    amount = amount,
                    creditLimitAmount = updatedBalance,
                    accruedRewardAmount = updatedReward,
                )
            )
        }.validateBody<Unit>()
    }

    override suspend fun registerCard(shortToken: String, trackingId: String): ApiPaymentInfo {
        // A callback method is sent only when isMojeO2 is true; otherwise callbackMethod is null
        // and the form has no callbackMethod field.
        val callbackMethod = if (environmentConfig.isMojeO2()) THREE_DSECURE_SIGNATURE_CALLBACK_METHOD else null

        val path = if (isVersion2Api) "api/registeredCards/2.0.0/authorization" else "api/registeredCards/authorization/1.0.0"
        // Registration posts form parameters rather than JSON, and only the reply's urlParams
        // reach the caller.
        val response = client.submitForm(
            path,
            formParameters = parameters {
                append(CONSENT_PARAMETER, shortToken)
                append(CLIENT_REQUEST_UNIQUE_ID_PARAMETER, trackingId)
                callbackMethod?.let { append(CALLBACK_METHOD_PARAMETER, it) }
            }
        ).validateBody<RegisterCardResponse>()
        return response.urlParams
    }

    /**
     * Unregister the card and return the card that is registered afterwards.
     */
    override suspend fun unregisterCard(id: Long): ApiRegisteredCard? {
        val path = if (isVersion2Api) "api/registeredCards/2.0.0" else "api/registeredCards/1.0.0"
        client.delete(path) {
            // The card id travels as a query parameter of the DELETE.
            parameter(ID_PARAMETER, id)
        }.validateBody<Unit>()
        // A second GET reports what remains registered, which may be null.
        return registeredCard()
    }

    private companion object {
        const val CONSENT_PARAMETER = "consent"
        const val CLIENT_REQUEST_UNIQUE_ID_PARAMETER = "clientRequestUniqueId"
        const val CALLBACK_METHOD_PARAMETER = "callbackMethod"
        const val THREE_DSECURE_SIGNATURE_CALLBACK_METHOD = "DOMAIN_VERIFIED_LINK"
        const val ID_PARAMETER = "id"
    }
}
