/*
 * Contract for registering a payment card, given the consent text.
 */
package sk.o2.radost.purchase.card.data

import sk.o2.payment.model.RegisterCardInfo

interface OnboardingRegisteredCardRepository {
    suspend fun registerCard(consentText: String): RegisterCardInfo
}
