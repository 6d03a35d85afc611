/*
 * Binds each card call to a path under api/registeredCards/2.0.0 through Retrofit annotations.
 * Listing is a GET, removal is a DELETE with the id as a query parameter, and the three writes are
 * form-encoded POSTs to sub-paths.
 */
package sk.o2.registeredcard.remote

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag
import sk.o2.mutation.MutationId

internal interface RegisteredCardApiV2 : RegisteredCardApi {

    @GET("api/registeredCards/2.0.0")
    override suspend fun registeredCards(): Response<RegisteredCardsResponse>

    /**
     * @param id Saved card ID
     */
    @DELETE("api/registeredCards/2.0.0")
    override suspend fun unregisterCard(@Query("id") id: Long): Response<Unit>

    /**
     * FormUrlEncoded is required here because the parameters are Field values; without it Retrofit
     * rejects the method when it builds the service.
     */
    @FormUrlEncoded
    @POST("api/registeredCards/2.0.0/authorization")
    override suspend fun registerCard(
        @Field("consent") consent: String,
        @Field("clientRequestUniqueId") clientRequestUniqueId: String
    ): Response<RegisterCardResponse>

    @FormUrlEncoded
    @POST("api/registeredCards/2.0.0/consent")
    override suspend fun updateCardConsent(
        @Field("id") id: Long,
        @Field("consent") consent: String,
        @Field("clientRequestUniqueId") clientRequestUniqueId: String
    ): Response<Unit>

    /**
     * The mutation id goes in as a Retrofit Tag, so it travels on the request object for
     * interceptors and listeners rather than in the form body.
     */
    @FormUrlEncoded
    @POST("api/registeredCards/2.0.0/silentPayment")
    override suspend fun silentPayment(
        @Tag mutationId: MutationId,
        @Field("RCpaymentAmount") rcPaymentAmount: Double,
        @Field("otherPaymentAmount") otherPaymentAmount: Double,
        @Field("annualPaymentAmount") annualPaymentAmount: Double,
    ): Response<Unit>

}
