/*
 * Serializable payload holding firstName, lastName and an ApiAddress, all required and non-null.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ApiIdCardDataResponse(
    val firstName: String,
    val lastName: String,
    val address: ApiAddress,
)
