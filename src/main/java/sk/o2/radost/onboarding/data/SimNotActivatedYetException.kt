/*
 * Unchecked exception signalling that the SIM has not been activated yet.
 */
package sk.o2.radost.onboarding.data

class SimNotActivatedYetException : RuntimeException("Sim not activated yet")
