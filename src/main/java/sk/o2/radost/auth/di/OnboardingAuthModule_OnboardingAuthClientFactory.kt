/*
 * Provides the AuthApiClient for onboarding. Each get() takes an AuthApiClientFactory from
 * AuthApiClientFactory_Factory and returns what its create call builds from three string
 * arguments. The OnboardingEnvironmentConfig factory is also queried on every call.
 */
package sk.o2.radost.auth.di

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import sk.o2.auth.remote.AuthApiClient
import sk.o2.auth.remote.AuthApiClientFactory
import sk.o2.auth.remote.AuthApiClientFactory_Factory
import sk.o2.radost.OnboardingEnvironmentConfig

public class OnboardingAuthModule_OnboardingAuthClientFactory(
  private val onboardingEnvironmentConfig: InstanceFactory<OnboardingEnvironmentConfig>,
  private val authApiClientFactory: AuthApiClientFactory_Factory,
) : Factory<AuthApiClient> {
  override fun `get`(): AuthApiClient {
    val factory: AuthApiClientFactory = authApiClientFactory.get()
    onboardingEnvironmentConfig.get()
    return factory.create("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "")
  }

  public companion object
}
