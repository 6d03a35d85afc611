/*
 * Fetches the user's top-up transactions with a GET through the user-scoped HTTP client and
 * returns the body as the response type.
 */
package sk.o2.radost.user.payment.data

import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import sk.o2.base.di.UserScope

import io.ktor.client.HttpClient
import io.ktor.client.request.get

import sk.o2.net.validateBody

@Inject
class PaymentTransactionsApiClient(
    @ForScope(UserScope::class) private val ktorClient: HttpClient,
) {

    /**
     * Each call sends a new request and suspends until it completes; nothing is cached here.
     */
    suspend fun paymentTransactions(): ApiTopUpTransactionResponse {
        return ktorClient.get("api/topUpTransactions/1.0.0").validateBody()
    }
}
