/*
 * Signals that the number for the order is not generated yet.
 */
package sk.o2.radost.onboarding.data

class MsisdnNotGeneratedYetException : RuntimeException("Msisdn not generated yet")
