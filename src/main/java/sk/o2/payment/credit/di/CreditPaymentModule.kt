/*
 * Dagger module contributed to the app scope that builds the credit payment API client from the
 * injected Ktor HttpClient. It then hands that client to the repository implementation.
 */
package sk.o2.payment.credit.di

import dagger.Module
import dagger.Provides
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import io.ktor.client.HttpClient
import sk.o2.payment.credit.CreditPaymentApiClient
import sk.o2.payment.credit.CreditPaymentRepository
import sk.o2.payment.credit.CreditPaymentRepositoryImpl

@Module
@ContributesTo(AppScope::class)
object CreditPaymentModule {

    @Provides
    fun creditPaymentApiClient(httpClient: HttpClient): CreditPaymentApiClient =
        CreditPaymentApiClient(httpClient = httpClient)

    /**
     * Consumers depend only on the CreditPaymentRepository interface, and its client comes from
     * the provider above.
     */
    @Provides
    fun creditPaymentRepository(
        creditPaymentApiClient: CreditPaymentApiClient,
    ): CreditPaymentRepository = CreditPaymentRepositoryImpl(
        paymentApiClient = creditPaymentApiClient
    )

}
