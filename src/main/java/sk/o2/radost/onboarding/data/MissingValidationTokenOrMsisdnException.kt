/*
 * Signals that the msisdn and its validation token are not generated yet.
 */
package sk.o2.radost.onboarding.data

class MissingValidationTokenOrMsisdnException :
    RuntimeException("Msisdn and validation token not generated yet.")
