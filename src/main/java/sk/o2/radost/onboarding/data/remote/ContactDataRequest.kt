/*
 * Serialized request body with a required contact e-mail and a phone number that may be null.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ContactDataRequest(
    val contactMsisdn: String?,
    val contactEmail: String,
)
