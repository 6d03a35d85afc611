package sk.o2.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One payment method; cardUse (FORGET, REMEMBER, REGISTERED) is given for cards only. */
@Serializable
data class ApiPaymentMethod(
    val id: Long,
    val name: String,
    @SerialName("paymentMethodType") val type: String,
    @SerialName("iconURL") val iconUrl: String,
    val cardUse: String? = null,
)
