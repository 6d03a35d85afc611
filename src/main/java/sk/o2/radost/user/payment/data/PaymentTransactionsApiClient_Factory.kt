/*
 * Dagger factory that takes a Ktor HttpClient from its provider on every get() call and wraps it
 * in a new PaymentTransactionsApiClient.
 */
package sk.o2.radost.user.payment.data

import dagger.internal.Factory
import dagger.internal.Provider
import io.ktor.client.HttpClient

public class PaymentTransactionsApiClient_Factory(
    httpClient: Provider<HttpClient>,
) : Factory<PaymentTransactionsApiClient> {
    private val httpClient: Provider<HttpClient> = httpClient

    public override fun `get`(): PaymentTransactionsApiClient =
        PaymentTransactionsApiClient(httpClient.get())

    public companion object
}
