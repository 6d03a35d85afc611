/*
 * An unchecked exception whose message reports an incorrect SIM number.
 */
package sk.o2.radost.onboarding.data

class IncorrectSimSerialNumberException : RuntimeException("Incorrect sim number")
