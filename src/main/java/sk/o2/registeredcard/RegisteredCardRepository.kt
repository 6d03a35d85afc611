package sk.o2.registeredcard

import kotlinx.coroutines.flow.Flow

/**
 * Card flow is nullable, so observers must handle the no-card case.
 */
interface RegisteredCardRepository {
    suspend fun updateConsent(consent: String)
    suspend fun unregister()
    fun observeCard(): Flow<RegisteredCard?>
}
