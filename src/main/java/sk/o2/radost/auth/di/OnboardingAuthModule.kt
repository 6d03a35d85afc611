/*
 * Supplies the auth API client for onboarding. It is built from the shared factory with production
 * or test credentials, picked by the environment flag, and the environment's auth API URL.
 */
package sk.o2.radost.auth.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Provides
import sk.o2.auth.remote.AuthApiClient
import sk.o2.auth.remote.AuthApiClientFactory
import sk.o2.base.EnvironmentConfig
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.OnboardingEnvironmentConfig

@dagger.Module
@ContributesTo(AppScope::class)
internal object OnboardingAuthModule {
    /**
     * The OnboardingScope qualifier keeps this client apart from other AuthApiClient bindings, so
     * a consumer must request it with the same qualifier.
     */
    @Provides
    @ForScope(OnboardingScope::class)
    fun OnboardingAuthClient(
        authApiClientFactory: AuthApiClientFactory,
        environmentConfig: EnvironmentConfig,
        onboardingEnvironmentConfig: OnboardingEnvironmentConfig
    ): AuthApiClient {
        return authApiClientFactory.create(
            if (environmentConfig.isProduction) "YOUR_ONBOARDING_CLIENT_ID" else "YOUR_ONBOARDING_TEST_CLIENT_ID",
            if (environmentConfig.isProduction) "YOUR_ONBOARDING_CLIENT_SECRET" else "YOUR_ONBOARDING_TEST_CLIENT_SECRET",
            environmentConfig.authApiUrl(),
        )
    }
}
