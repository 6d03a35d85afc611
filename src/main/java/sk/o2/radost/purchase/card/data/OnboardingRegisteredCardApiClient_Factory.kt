/*
 * Creates an OnboardingRegisteredCardApiClient on each get() from an HttpClient provider and an
 * InstanceFactory that holds the EnvironmentConfig.
 */
package sk.o2.radost.purchase.card.data

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import io.ktor.client.HttpClient
import sk.o2.base.EnvironmentConfig

@StabilityInferred(parameters = 0)
class OnboardingRegisteredCardApiClient_Factory(
    private val environmentConfigProvider: InstanceFactory<EnvironmentConfig>,
    private val httpClientProvider: Provider<HttpClient>,
) : Factory<OnboardingRegisteredCardApiClient> {
    /**
     * The constructor takes the HTTP client first and the config second, the reverse of this
     * class's own parameter order.
     */
    override fun get(): OnboardingRegisteredCardApiClient =
        OnboardingRegisteredCardApiClient(
            httpClientProvider.get(),
            environmentConfigProvider.get(),
        )

    companion object
}
