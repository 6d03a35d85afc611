/*
 * Supplies the same CallMeBackApiClientImpl construction to the user scope, so code in that scope
 * gets a call-me-back client built from the Ktor HttpClient and environment config, separate from
 * the onboarding module's binding.
 */
package sk.o2.callmeback.di

import dagger.Module
import dagger.Provides
import dev.zacsweers.metro.ContributesTo
import io.ktor.client.HttpClient
import sk.o2.base.EnvironmentConfig
import sk.o2.base.di.UserScope
import sk.o2.callmeback.CallMeBackApiClient
import sk.o2.callmeback.CallMeBackApiClientImpl

@Module
@ContributesTo(UserScope::class)
object CallMeBackSubscriberModule {
    @Provides
    fun subscriberCallMeBackApiClient(
        ktorClient: HttpClient,
        environmentConfig: EnvironmentConfig
    ): CallMeBackApiClient {
        return CallMeBackApiClientImpl(ktorClient, environmentConfig)
    }
}
