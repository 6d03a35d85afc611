/*
 * Declares a Retrofit endpoint that posts the consent, client request id and service provider as
 * form fields to authorize a registered card, and returns the raw HTTP response.
 */
package sk.o2.radost.purchase.card.data

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OnboardingRegisteredCardApi {

    @FormUrlEncoded
    @POST("api/onboarding/registeredCards/authorization/1.0.0")
    suspend fun authorizeRegisteredCard(
        @Field("consent") consent: String,
        @Field("clientRequestUniqueId") clientRequestUniqueId: String,
        @Field("serviceProvider") serviceProvider: String
    ): Response<RegisterCardResponse>
}
