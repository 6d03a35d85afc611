/*
 * Postal address an order ships to; every part is a required string.
 */
package sk.o2.radost.onboarding.data

data class ShippingAddress(
    val street: String,
    val streetNumber: String,
    val city: String,
    val zip: String,
    val country: String,
)
