package sk.o2.registeredcard.remote

import sk.o2.mutation.MutationId
import sk.o2.payment.model.ApiPaymentInfo

/**
 * The registered card API of the subscriber (RegisteredCardApiClientImpl); every call that
 * changes the card answers with the card registered afterwards (null when none).
 */
interface RegisteredCardApiClient {
    suspend fun registeredCard(): ApiRegisteredCard?

    suspend fun updateCardConsent(id: Long, shortToken: String, trackingId: String): ApiRegisteredCard?

    suspend fun silentPayment(mutationId: MutationId, amount: Double, updatedBalance: Double, updatedReward: Double)

    /** Starts a card registration; the answer names the payment and the bank gateway's page. */
    suspend fun registerCard(shortToken: String, trackingId: String): ApiPaymentInfo

    suspend fun unregisterCard(id: Long): ApiRegisteredCard?
}
