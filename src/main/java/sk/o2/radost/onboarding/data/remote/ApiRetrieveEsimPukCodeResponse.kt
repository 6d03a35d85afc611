/*
 * Serializable reply pairing simSerialNumber with pukCode; both are required, non-null strings.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ApiRetrieveEsimPukCodeResponse(
    val simSerialNumber: String,
    val pukCode: String,
)
