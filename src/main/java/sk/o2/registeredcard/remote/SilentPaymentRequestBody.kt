package sk.o2.registeredcard.remote

import kotlinx.serialization.Serializable

/** Body of a payment with the registered card (see RegisteredCardApiClientImpl.silentPayment). */
@Serializable
internal data class SilentPaymentRequestBody(
    val amount: Double,
    val creditLimitAmount: Double,
    val accruedRewardAmount: Double,
)
