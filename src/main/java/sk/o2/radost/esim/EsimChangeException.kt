/*
 * Defines a closed set of eSIM change failures, each a RuntimeException subclass with a fixed
 * message. Because the set is sealed, callers can branch on the exact failure type with an
 * exhaustive when.
 */
package sk.o2.radost.esim

sealed class EsimChangeException(override val message: String) : RuntimeException(message) {
    /**
     * Messages are not unique: this one and TooManyRetries both read "Too many retries", so
     * callers should tell cases apart by type rather than by message text.
     */
    class IncorrectProcessState : EsimChangeException("Too many retries")
    class EsimNotEligible : EsimChangeException("Esim not eligible")
    class EsimNotFound : EsimChangeException("Esim not found")
    class PinInvalid : EsimChangeException("Invalid pin")
    class SubscriberNotEligibleToRequestEsim : EsimChangeException("Subscriber not eligible to request Esim")
    class TooManyRetries : EsimChangeException("Too many retries")
    class TooManyPinResend : EsimChangeException("Too many pin resend")
    class SubscriberAlreadyHasEsim : EsimChangeException("Subscriber already has Esim")
    class DayLimitReached : EsimChangeException("Date limit reached")
    class NoEmailAvailable : EsimChangeException("No email available")
    class PukMismatch : EsimChangeException("Puk Mismatch")
    class AutomaticInstallFailed : EsimChangeException("Automatic install failed")
}
