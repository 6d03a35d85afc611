/*
 * Declares the suspend calls that list, register, unregister, re-consent and make a silent payment
 * with saved cards. Each returns a raw Retrofit Response, so callers check the status and body
 * themselves.
 */
package sk.o2.registeredcard.remote

import retrofit2.Response
import sk.o2.mutation.MutationId

internal interface RegisteredCardApi {

    suspend fun registeredCards(): Response<RegisteredCardsResponse>
    suspend fun unregisterCard(id: Long): Response<Unit>
    suspend fun registerCard(consent: String, clientRequestUniqueId: String): Response<RegisterCardResponse>
    suspend fun updateCardConsent(
        id: Long,
        consent: String,
        clientRequestUniqueId: String
    ): Response<Unit>

    suspend fun silentPayment(
        mutationId: MutationId,
        rcPaymentAmount: Double,
        otherPaymentAmount: Double,
        annualPaymentAmount: Double
    ): Response<Unit>
}
