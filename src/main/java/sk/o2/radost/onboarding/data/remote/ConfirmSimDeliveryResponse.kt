/*
 * Serializable response to a SIM delivery confirmation, with a required msisdn string.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class ConfirmSimDeliveryResponse(
    val msisdn: String,
)
