/*
 * Serializable reply with two nullable strings, esimValidationToken and msisdn, either of which
 * may be null.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ApiOrderSubmissionResponse(
    val esimValidationToken: String?,
    val msisdn: String?,
)
