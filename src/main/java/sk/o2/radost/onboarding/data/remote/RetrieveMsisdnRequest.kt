/*
 * Serialized request body that carries only a SIM serial number.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class RetrieveMsisdnRequest(
    val simSerialNumber: String,
)
