package sk.o2.payment.credit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.payment.model.ApiPaymentMethods

/** The recharge's idempotency id and hash, and the methods it may be paid with (optional). */
@Serializable
data class ApiCreditPaymentMethodsInfo(
    @SerialName("rechargeId") val idempotencyId: Long,
    @SerialName("rechargeHash") val idempotencyHash: String,
    val paymentMethods: ApiPaymentMethods? = null,
)
