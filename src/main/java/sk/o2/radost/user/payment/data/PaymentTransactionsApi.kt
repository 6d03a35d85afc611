/*
 * Retrofit endpoint fetching top-up transactions, returning the raw Response for status checks.
 */
package sk.o2.radost.user.payment.data

import retrofit2.Response
import retrofit2.http.GET

interface PaymentTransactionsApi {

    @GET("api/topUpTransactions/1.0.0")
    suspend fun getTopUpTransactions(): Response<ApiTopUpTransactionResponse>
}
