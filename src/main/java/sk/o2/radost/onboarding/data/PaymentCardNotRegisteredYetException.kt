/*
 * Unchecked exception signalling that no payment card is registered yet.
 */
package sk.o2.radost.onboarding.data

class PaymentCardNotRegisteredYetException : RuntimeException("Payment card not registered yet")
