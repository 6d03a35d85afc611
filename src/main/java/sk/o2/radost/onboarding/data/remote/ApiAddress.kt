/*
 * Postal address in onboarding API JSON, where only streetNumber may be null.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ApiAddress(
    val street: String,
    val streetNumber: String?,
    val city: String,
    val zip: String,
    val country: String,
)
