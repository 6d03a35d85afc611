/*
 * A postal address with the recipient's names, where the street number may be missing.
 */
package sk.o2.radost.onboarding.data

data class FullAddress(
    val firstName: String,
    val lastName: String,
    val street: String,
    val streetNumber: String?,
    val city: String,
    val zip: String,
    val countryCodeIso2: String,
)
