/*
 * True only when a non-null payment consent equals the card's consent.
 */
package sk.o2.registeredcard

fun RegisteredCard?.isCardConsentGiven(paymentConsent: String?): Boolean = paymentConsent != null && paymentConsent == this?.consent
