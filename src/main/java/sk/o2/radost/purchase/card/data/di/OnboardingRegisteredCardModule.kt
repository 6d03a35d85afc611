/*
 * Supplies the onboarding graph with the registered-card repository, built from the injected API
 * client, GDPR logger and config DAO plus a dispatcher provider created right here.
 */
package sk.o2.radost.purchase.card.data.di

import dagger.Module
import dagger.Provides
import dev.zacsweers.metro.ContributesTo
import sk.o2.config.ConfigDao
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.gdpr.GdprLogger
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.purchase.card.data.OnboardingRegisteredCardApiClient
import sk.o2.radost.purchase.card.data.OnboardingRegisteredCardRepository
import sk.o2.radost.purchase.card.data.OnboardingRegisteredCardRepositoryImpl

@ContributesTo(OnboardingScope::class)
@Module
object OnboardingRegisteredCardModule {
    /**
     * Unscoped, so the graph may call this for each injection and create a new repository and
     * DispatcherProviderImpl each time; the config DAO goes first to match the implementation's
     * constructor order.
     */
    @Provides
    fun registeredCardRepository(
        apiClient: OnboardingRegisteredCardApiClient,
        gdprLogger: GdprLogger,
        configDao: ConfigDao
    ): OnboardingRegisteredCardRepository =
        OnboardingRegisteredCardRepositoryImpl(
            configDao,
            apiClient,
            gdprLogger,
            DispatcherProviderImpl()
        )
}
