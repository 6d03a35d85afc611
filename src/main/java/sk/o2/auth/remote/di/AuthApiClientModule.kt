/*
 * Supplies the app-wide AuthApiClient. It picks the primary or secondary key and secret from
 * EnvironmentConfig, then passes them with the auth URL to the factory.
 */
package sk.o2.auth.remote.di

import dagger.Module
import dagger.Provides
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import sk.o2.auth.remote.AuthApiClient
import sk.o2.auth.remote.AuthApiClientFactory
import sk.o2.base.EnvironmentConfig

@ContributesTo(AppScope::class)
@Module
class AuthApiClientModule {

    @Provides
    fun provideAuthApiClient(
        authApiClientFactory: AuthApiClientFactory,
        environmentConfig: EnvironmentConfig
    ): AuthApiClient {
        return with(environmentConfig) {
            // Key and secret follow the same useSecondaryAuthCredentials() check, so both come
            // from one credential set whenever that check answers alike for both calls.
            val apiKey = if (!useSecondaryAuthCredentials()) authApiKey() else secondaryAuthApiKey()
            val apiSecret = if (!useSecondaryAuthCredentials()) authApiSecret() else secondaryAuthApiSecret()
            authApiClientFactory.create(apiKey, apiSecret, authApiUrl())
        }
    }
}
