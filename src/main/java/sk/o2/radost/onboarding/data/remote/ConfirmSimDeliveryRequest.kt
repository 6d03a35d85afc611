/*
 * Serializable body for confirming SIM delivery; simSerialNumber is written under the JSON key
 * simSerialNumShort.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ConfirmSimDeliveryRequest(
    @SerialName("simSerialNumShort")
    val simSerialNumber: String,
)
