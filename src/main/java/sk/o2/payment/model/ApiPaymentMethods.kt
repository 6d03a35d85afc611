package sk.o2.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The payment methods as the API lists them (under the singular key "paymentMethod"). */
@Serializable
data class ApiPaymentMethods(
    @SerialName("paymentMethod") val paymentMethods: List<ApiPaymentMethod>? = null,
)
