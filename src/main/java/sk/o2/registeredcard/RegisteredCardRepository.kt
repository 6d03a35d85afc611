package sk.o2.registeredcard

import kotlinx.coroutines.flow.Flow
import sk.o2.payment.model.RegisterCardInfo

/**
 * Card flow is nullable, so observers must handle the no-card case.
 */
interface RegisteredCardRepository {
    /** Starts registering a card under the given consent text; the answer leads to the bank gateway. */
    suspend fun initiateCardRegistration(consentText: String): RegisterCardInfo
    /** Fetches the registered card and stores it (or clears the stored one when there is none). */
    suspend fun syncRegisteredCard()
    suspend fun updateConsent(consent: String)
    suspend fun unregister()
    fun observeCard(): Flow<RegisteredCard?>
}
