/*
 * Declares the outcome events for consent updates and for card unregistration, each either Success
 * or an Error that carries the thrown cause.
 */
package sk.o2.registeredcard

interface RegisteredCardHandler {
    sealed class Event {
        sealed class UpdateConsent : Event() {
            data object Success : UpdateConsent()
            data class Error(val t: Throwable) : UpdateConsent()
        }

        sealed class Unregister : Event() {
            data object Success : Unregister()
            data class Error(val t: Throwable) : Unregister()
        }
    }
}
