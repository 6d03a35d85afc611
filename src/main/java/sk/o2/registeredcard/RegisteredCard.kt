/*
 * Holds one stored card: numeric id, card number and optional consent.
 */
package sk.o2.registeredcard

data class RegisteredCard(
    val id: Long,
    val number: String,
    val consent: String?,
)
