/*
 * Assembles an OnboardingRegisteredCardRepository from four dependencies: the API client and
 * config DAO come from concrete factories, while the GDPR logger and dispatchers come from
 * providers. Each get() calls get() on all four and returns an
 * OnboardingRegisteredCardRepositoryImpl typed as the interface.
 */
package sk.o2.radost.purchase.card.data.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.config.ConfigDaoImpl_Factory
import sk.o2.gdpr.GdprLogger
import sk.o2.radost.purchase.card.data.OnboardingRegisteredCardApiClient_Factory
import sk.o2.radost.purchase.card.data.OnboardingRegisteredCardRepository
import sk.o2.radost.purchase.card.data.OnboardingRegisteredCardRepositoryImpl

@StabilityInferred(parameters = 0)
class OnboardingRegisteredCardModule_RegisteredCardRepositoryFactory(
    private val apiClientProvider: OnboardingRegisteredCardApiClient_Factory,
    private val gdprLoggerProvider: Provider<GdprLogger>,
    private val configDaoProvider: ConfigDaoImpl_Factory,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<OnboardingRegisteredCardRepository> {
    override fun get(): OnboardingRegisteredCardRepository {
        val apiClient = apiClientProvider.get()
        val gdprLogger = gdprLoggerProvider.get()
        val configDao = configDaoProvider.get()
        val dispatchers = dispatcherProvider.get()
        // The constructor expects config DAO, API client, GDPR logger, dispatchers in that order,
        // which differs from the order the fields are declared and fetched above.
        return OnboardingRegisteredCardRepositoryImpl(configDao, apiClient, gdprLogger, dispatchers)
    }

    companion object
}
