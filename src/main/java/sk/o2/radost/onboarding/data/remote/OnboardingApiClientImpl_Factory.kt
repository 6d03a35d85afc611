/*
 * Creates a new OnboardingApiClientImpl on each get from a Ktor client, a device metadata provider
 * and an environment config.
 */
package sk.o2.radost.onboarding.data.remote

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import io.ktor.client.HttpClient
import sk.o2.base.EnvironmentConfig
import sk.o2.device.DeviceMetadataProvider

public class OnboardingApiClientImpl_Factory(
    private val httpClientProvider: Provider<HttpClient>,
    private val deviceMetadataProviderProvider: Provider<DeviceMetadataProvider>,
    private val environmentConfigProvider: InstanceFactory<EnvironmentConfig>,
) : Factory<OnboardingApiClientImpl> {
  /**
   * EnvironmentConfig comes from an InstanceFactory, so every client gets the same fixed config
   * instance, while the other two dependencies are whatever their providers return on each call.
   */
  public override fun `get`(): OnboardingApiClientImpl = OnboardingApiClientImpl(httpClientProvider.get(),
      deviceMetadataProviderProvider.get(), environmentConfigProvider.get())

  public companion object
}
