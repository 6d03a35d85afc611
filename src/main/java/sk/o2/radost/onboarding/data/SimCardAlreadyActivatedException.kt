/*
 * Unchecked exception signalling that the entered SIM was already activated.
 */
package sk.o2.radost.onboarding.data

class SimCardAlreadyActivatedException : RuntimeException("SIM card with the entered data was already activated.")
