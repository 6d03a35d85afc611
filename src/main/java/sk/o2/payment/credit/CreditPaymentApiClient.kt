package sk.o2.payment.credit

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import sk.o2.net.validateBody
import sk.o2.payment.model.CardPaymentMethod
import sk.o2.payment.model.PaymentInfo
import sk.o2.payment.model.PaymentMethod
import sk.o2.payment.model.PaymentMethodsInfo
import sk.o2.url.Url

/** The credit top-up calls of the backend, on the app's client (no user needed). */
class CreditPaymentApiClient(private val httpClient: HttpClient) {

    /** A payment without a gateway address is accepted as it is; one with an address goes on there. */
    suspend fun initiatePayment(number: String): PaymentInfo {
        val info = httpClient.post(TOP_UP_PAYMENT_PATH) {
            contentType(ContentType.Application.Json)
            setBody(mapOf(MSISDN_PARAMETER to number))
        }.validateBody<TopUpPaymentResponse>().paymentUrlData
        return info.url
            ?.let { PaymentInfo.GoToGateway(id = info.paymentId, url = Url(it)) }
            ?: PaymentInfo.PaymentAccepted(id = info.paymentId)
    }

    /** Only card methods (those with a card use) are listed: the other kinds have no model here. */
    suspend fun getPaymentMethods(): PaymentMethodsInfo {
        val options = httpClient.get(TOP_UP_PAYMENT_OPTIONS_PATH)
            .validateBody<CreditPaymentMethodsResponse>().paymentMethods
        return PaymentMethodsInfo(
            methods = options.paymentMethods?.paymentMethods.orEmpty().mapNotNull { method ->
                val usage = method.cardUse ?: return@mapNotNull null
                CardPaymentMethod(
                    id = PaymentMethod.Id.Card(method.id),
                    name = method.name,
                    uniqueName = method.type,
                    iconUrl = method.iconUrl,
                    usage = CardPaymentMethod.Usage.valueOf(usage),
                )
            },
            idempotencyId = options.idempotencyId,
            idempotencyHash = options.idempotencyHash,
        )
    }

    private companion object {
        const val TOP_UP_PAYMENT_PATH = "api/topUpPayment/1.0.0"
        const val TOP_UP_PAYMENT_OPTIONS_PATH = "api/topUpPaymentOptions/1.0.0"
        const val MSISDN_PARAMETER = "msisdn"
    }
}
