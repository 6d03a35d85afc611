package sk.o2.payment.credit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer of the top-up payment options call (the whole response is one nested object). */
@Serializable
data class CreditPaymentMethodsResponse(
    @SerialName("topUpPaymentOptions") val paymentMethods: ApiCreditPaymentMethodsInfo,
)
