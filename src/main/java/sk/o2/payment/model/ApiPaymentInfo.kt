/*
 * Serializable payment data with a next action, a numeric payment ID and a nullable URL.
 */
package sk.o2.payment.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiPaymentInfo(
    val nextAction: String,
    val paymentId: Long,
    val url: String?,
)
