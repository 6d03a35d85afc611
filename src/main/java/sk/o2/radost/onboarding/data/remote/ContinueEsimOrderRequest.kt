/*
 * Serialized body with SIM serial number and PUK code, where tuid is encoded under the JSON key
 * facerecoId.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContinueEsimOrderRequest(
    @SerialName("facerecoId") val tuid: String,
    val simSerialNumber: String,
    val pukCode: String,
)
