/*
 * Supplies the onboarding CallMeBackApiClient. Each get() builds a new CallMeBackApiClientImpl
 * from the HttpClient and EnvironmentConfig providers.
 */
package sk.o2.callmeback.di

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

import io.ktor.client.HttpClient

import sk.o2.base.EnvironmentConfig
import sk.o2.callmeback.CallMeBackApiClient
import sk.o2.callmeback.CallMeBackApiClientImpl

public class CallMeBackOnboardingModule_OnboardingCallMeBackApiClientFactory(
  private val environmentConfigProvider: InstanceFactory<EnvironmentConfig>,
  private val httpClientProvider: Provider<HttpClient>,
) : Factory<CallMeBackApiClient> {
  /**
   * The constructor takes the HttpClient first and the EnvironmentConfig second, which is the
   * reverse of this factory's parameter order.
   */
  public override fun `get`(): CallMeBackApiClient = CallMeBackApiClientImpl(httpClientProvider.get(),
      environmentConfigProvider.get())

  public companion object
}
