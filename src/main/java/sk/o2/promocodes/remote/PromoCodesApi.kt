/*
 * Retrofit interface with two suspending GET calls, one validating a code and one fetching a promo
 * code. Both return a raw Response, so callers see the HTTP status.
 */
package sk.o2.promocodes.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PromoCodesApi {
    @GET("api/validatePromo/1.0.0")
    suspend fun verifyPromoCode(@Query("code") code: String): Response<VerifyPromoCodeResponse>

    @GET("api/extra/codes/1.0.0")
    suspend fun fetchPromoCode(
        @Query("promoExternalId") promoCode: String,
        @Query("returnSubscriber") forDeviceMsisdn: Boolean,
        @Query("ownerSubscriberFlag") setOwnerAsDefaultRecipient: Boolean
    ): Response<PromoCodeResponse>
}
