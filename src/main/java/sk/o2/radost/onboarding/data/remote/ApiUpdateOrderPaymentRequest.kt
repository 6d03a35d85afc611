/*
 * Serializable request body that identifies a payment by its numeric id for an order update.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiUpdateOrderPaymentRequest(
    val paymentId: Long,
)
