/*
 * Talks to the backend about the selected subscriber's promo codes: lists them, applies one and
 * checks one. The implementation is bound in SubscriberScope, builds its paths from the injected
 * subscriber id and sends them on the user-scoped HTTP client. The Api classes mirror the JSON it
 * sends and receives.
 */
package sk.o2.promocodes.remote

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.Serializable
import sk.o2.base.di.SubscriberScope
import sk.o2.base.di.UserScope
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.net.validateBody
import sk.o2.promocodes.PromoCode
import sk.o2.promocodes.PromoCodeId
import sk.o2.radost.user.discount.remote.ApiPromoCodeValidationStatus
import sk.o2.subscriber.SubscriberId
import sk.o2.timestamp.parseTimestamp

/** The selected subscriber's promo codes on the backend. */
interface PromoCodesApiClient {
    /** The subscriber's codes; an ApiException with status 404 when there are none. */
    suspend fun getPromoCodes(): List<PromoCode>

    /** Applies [promoCode] to the subscriber; [promoCodeId] identifies this request. */
    suspend fun applyPromoCode(promoCodeId: MutationId, promoCode: String)

    /**
     * Sends only the code, as the code query parameter, with no subscriber in the path, and passes
     * on the backend's eligibility, description and validTo unchanged.
     */
    suspend fun verifyPromoCode(promoCode: String): ApiPromoCodeValidationStatus
}

/**
 * A missing subscriberPromotions and an empty list both end as an empty result in getPromoCodes.
 */
@Serializable
class ApiSubscriberPromotionsResponse(val subscriberPromotions: ApiSubscriberPromotions? = null)

@Serializable
class ApiSubscriberPromotions(val subscriberPromotion: List<ApiSubscriberPromotion> = emptyList())

@Serializable
class ApiSubscriberPromotion(
    val id: String,
    val code: ApiCode,
    val validTo: String? = null,
    val status: String,
    val assignedToMsisdn: String? = null,
) {
    /**
     * The code string comes wrapped in its own object, so it is read as code.code.
     */
    @Serializable
    class ApiCode(val code: String)
}

@Serializable
class ApiApplyPromoCodeRequest(val promoCodeId: String, val code: String)

@Serializable
class ApiValidatePromoResponse(val validatePromoStatus: ApiValidatePromoStatus)

@Serializable
class ApiValidatePromoStatus(val eligible: Boolean, val description: String? = null, val validTo: String? = null)

@ContributesBinding(SubscriberScope::class)
@Inject
class PromoCodesApiClientImpl(
    @ForScope(UserScope::class) private val httpClient: HttpClient,
    private val subscriberId: SubscriberId,
) : PromoCodesApiClient {
    /**
     * The status is matched to PromoCode.Type by exact enum name. Any other status, including one
     * that differs from an entry name only in casing, falls back to ACTIVE.
     */
    override suspend fun getPromoCodes(): List<PromoCode> =
        httpClient.get("api/subscriber/1.0.0/${subscriberId.value}/promotions")
            .validateBody<ApiSubscriberPromotionsResponse>()
            .subscriberPromotions?.subscriberPromotion.orEmpty()
            .map { promotion ->
                PromoCode(
                    id = PromoCodeId(promotion.id),
                    value = promotion.code.code,
                    validToTimestamp = promotion.validTo?.let(::parseTimestamp),
                    type = PromoCode.Type.entries.firstOrNull { it.name == promotion.status } ?: PromoCode.Type.ACTIVE,
                    assignedToMsisdn = promotion.assignedToMsisdn?.let(::Msisdn),
                )
            }

    /**
     * Posts the mutation id's value and the code as JSON; the body is validated as Unit, so
     * nothing is read from a successful answer.
     */
    override suspend fun applyPromoCode(promoCodeId: MutationId, promoCode: String) {
        httpClient.post("api/subscriber/1.0.0/${subscriberId.value}/promotions") {
            contentType(ContentType.Application.Json)
            setBody(ApiApplyPromoCodeRequest(promoCodeId = promoCodeId.value, code = promoCode))
        }.validateBody<Unit>()
    }

    override suspend fun verifyPromoCode(promoCode: String): ApiPromoCodeValidationStatus {
        // Ktor URL-encodes the code as a query parameter.
        val status = httpClient.get("api/validatePromo/1.0.0") { parameter("code", promoCode) }
            .validateBody<ApiValidatePromoResponse>()
            .validatePromoStatus
        // The arguments are positional, so they must stay in ApiPromoCodeValidationStatus's
        // parameter order.
        return ApiPromoCodeValidationStatus(status.eligible, status.description, status.validTo)
    }
}
