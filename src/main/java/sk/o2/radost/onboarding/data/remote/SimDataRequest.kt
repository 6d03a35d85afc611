/*
 * Serialized pair of SIM serial number and PUK code, both required non-null strings.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SimDataRequest(
    val simSerialNumber: String,
    val pukCode: String,
)
