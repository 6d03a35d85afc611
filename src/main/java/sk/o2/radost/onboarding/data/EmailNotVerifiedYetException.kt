/*
 * Thrown by emailVerified while the contact e-mail is still unverified.
 */
package sk.o2.radost.onboarding.data

class EmailNotVerifiedYetException : RuntimeException("E-mail not verified yet")
