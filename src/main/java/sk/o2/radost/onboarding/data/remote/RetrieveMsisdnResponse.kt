/*
 * Decoded reply whose msisdn is a plain string, so decoding fails if that key is missing.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class RetrieveMsisdnResponse(
    val msisdn: String
)
