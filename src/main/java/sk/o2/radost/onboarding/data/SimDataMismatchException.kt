/*
 * Unchecked exception signalling a PUK code or serial number that does not match.
 */
package sk.o2.radost.onboarding.data

class SimDataMismatchException : RuntimeException("Mismatched PUK code or SIM card serial number entered.")
