/*
 * Sealed set of runtime exceptions for eSIM change failures. Each subclass carries only a fixed
 * message, so callers can match the failure kind exhaustively with when.
 */
package sk.o2.radost

/**
 * The message is overridden as a non-null String and also passed up to RuntimeException, so
 * message never returns null for these errors.
 */
sealed class EsimChangeException(override val message: String) : RuntimeException(message) {
    class PukMismatch : EsimChangeException(message = "Puk Mismatch")
    class PinInvalid : EsimChangeException(message = "Invalid pin")
    class DayLimitReached : EsimChangeException(message = "Date limit reached")
    class TooManyRetries : EsimChangeException(message = "Too many retries")
    class TooManyPinResend : EsimChangeException(message = "Too many pin resend")
    class IncorrectProcessState : EsimChangeException(message = "Incorrect process state")
    class SubscriberAlreadyHasEsim : EsimChangeException(message = "Subscriber already has Esim")
    class EsimNotFound : EsimChangeException(message = "Esim not found")
    class EsimNotEligible : EsimChangeException(message = "Esim not eligible")
    class SubscriberNotEligibleToRequestEsim : EsimChangeException(message = "Subscriber not eligible to request Esim")
    class NoEmailAvailable : EsimChangeException(message = "No email available")
    class AutomaticInstallFailed : EsimChangeException(message = "Automatic install failed")
}
