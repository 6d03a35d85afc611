/*
 * Declares the onboarding backend endpoints as a Retrofit interface of suspend functions, most of
 * them keyed by a tuid path segment. Every method returns a Retrofit Response, so HTTP error
 * statuses come back as values for the caller to inspect rather than as thrown exceptions. Paths
 * that start with a slash resolve against the host root and ignore any path in the base URL. The
 * other paths are appended to the base URL.
 */
package sk.o2.radost.onboarding.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag
import sk.o2.mutation.MutationId

/**
 * Retrofit.create implements this interface at runtime, and the annotations alone define the
 * requests. createPrepaidActivationOrder attaches its MutationId as a request tag, which
 * interceptors can read but which is not sent to the server. updateTransactions takes its headers
 * from a map and sends its token and timestamp as query parameters under /api/ext rather than
 * api/onboarding. updateOrderPayment and getPaymentCardRegistered share the same payment path and
 * differ only by HTTP method. Bodies are serialized by the converter the Retrofit instance was
 * built with.
 */
interface OnboardingApi {
    /**
     * Resolves an MSISDN.
     */
    @POST("api/onboarding/resolveMsisdn/1.0.0/{tuid}")
    suspend fun resolveMsisdn(
        @Path("tuid") tuid: String,
        @Body body: RetrieveMsisdnRequest
    ): Response<RetrieveMsisdnResponse>

    /**
     * Get more info about IDCard
     */
    @GET("api/onboarding/idCardData/1.0.0/{tuid}")
    suspend fun getIdCardData(
        @Path("tuid") tuid: String
    ): Response<ApiIdCardDataResponse>

    /**
     * Search for the subscriber order
     */
    @GET("api/onboarding/subscriberOrderSearch/1.0.0/{tuid}")
    suspend fun getSubscriberOrderSearch(
        @Path("tuid") tuid: String
    ): Response<ApiSubscriberOrderSearchResponse>

    /**
     * Create prepaid activation order
     */
    @POST("api/onboarding/prepaidActivationOrder/1.0.0/{tuid}")
    suspend fun createPrepaidActivationOrder(
        @Tag mutationId: MutationId,
        @Path("tuid") tuid: String,
        @Body body: PrepaidActivationOrderRequest
    ): Response<ApiOrderSubmissionResponse>

    /**
     * Get PUK code for eSIM
     */
    @GET("api/onboarding/eSimData/1.0.0/{tuid}")
    suspend fun getEsimData(
        @Path("tuid") tuid: String,
        @Query("simSerialNumber") simSerialNumber: String
    ): Response<ApiRetrieveEsimPukCodeResponse>

    /**
     * Update order payment
     */
    @POST("api/onboarding/payment/1.0.0/{tuid}")
    suspend fun updateOrderPayment(
        @Path("tuid") tuid: String,
        @Body body: ApiUpdateOrderPaymentRequest
    ): Response<Unit>

    /**
     * Continue an eSIM order.
     */
    @POST("/api/onboarding/eSimOrderContinue/1.0.0")
    suspend fun continueEsimOrder(
        @Body body: ContinueEsimOrderRequest
    ): Response<Unit>

    /**
     * Check whether a payment card is registered
     */
    @GET("api/onboarding/payment/1.0.0/{tuid}")
    suspend fun getPaymentCardRegistered(
        @Path("tuid") tuid: String
    ): Response<ApiPaymentCardRegisteredResponse>

    /**
     * Update SIM data
     */
    @PATCH("api/onboarding/simData/1.0.0/{tuid}")
    suspend fun updateSimData(
        @Path("tuid") tuid: String,
        @Body body: SimDataRequest
    ): Response<Unit>

    /**
     * Confirm SIM delivery
     */
    @POST("api/onboarding/confirmSIMDelivery/1.0.0/{tuid}")
    suspend fun confirmSimDelivery(
        @Path("tuid") tuid: String,
        @Body body: ConfirmSimDeliveryRequest
    ): Response<ConfirmSimDeliveryResponse>

    /**
     * Get customer prospect
     */
    @GET("/api/onboarding/customerProspect/1.0.0/{tuid}")
    suspend fun getCustomerProspect(
        @Path("tuid") tuid: String
    ): Response<ApiCustomerProspectResponse>

    /**
     * Update contact data
     */
    @POST("/api/contactData/1.0.0")
    suspend fun updateContactData(
        @Body body: ContactDataRequest
    ): Response<Unit>

    /**
     * Get info about user blacklist
     */
    @GET("api/onboarding/blacklistComplex/1.0.0/{tuid}")
    suspend fun getBlacklist(
        @Path("tuid") tuid: String
    ): Response<ApiBlacklistResponse>

    /**
     * Posts an ApiUpdateEmailRequest for the given tuid. The Unit response means callers learn the
     * outcome only from the HTTP status code.
     */
    @POST("api/onboarding/updateEmail/1.0.0/{tuid}")
    suspend fun updateEmail(
        @Path("tuid") tuid: String,
        @Body body: ApiUpdateEmailRequest
    ): Response<Unit>

    /**
     * Update transaction
     */
    @PATCH("/api/ext/transactions/2.0.0/{tuid}")
    suspend fun updateTransactions(
        @HeaderMap headers: Map<String, String>,
        @Path("tuid") tuid: String,
        @Query("token") token: String,
        @Query("timestamp") timestamp: String
    ): Response<Unit>
}
