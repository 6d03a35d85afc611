/*
 * Serializable request body with a new email address and an optional step value.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiUpdateEmailRequest(
    val email: String,
    val step: String?,
)
