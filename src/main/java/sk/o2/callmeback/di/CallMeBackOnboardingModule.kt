/*
 * Supplies the call-me-back API client to the onboarding scope by wrapping the injected Ktor
 * HttpClient and environment config in CallMeBackApiClientImpl; the provider method carries no
 * scope annotation of its own.
 */
package sk.o2.callmeback.di

import dagger.Module
import dagger.Provides
import dev.zacsweers.metro.ContributesTo
import io.ktor.client.HttpClient
import sk.o2.base.EnvironmentConfig
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.callmeback.CallMeBackApiClient
import sk.o2.callmeback.CallMeBackApiClientImpl

@Module
@ContributesTo(OnboardingScope::class)
object CallMeBackOnboardingModule {
    @Provides
    fun onboardingCallMeBackApiClient(
        ktorClient: HttpClient,
        environmentConfig: EnvironmentConfig
    ): CallMeBackApiClient {
        return CallMeBackApiClientImpl(ktorClient, environmentConfig)
    }
}
