/*
 * Builds the onboarding API client for dependency injection. Each get() call pulls a Retrofit
 * instance, the onboarding helper and device metadata from their providers. It turns Retrofit into
 * an OnboardingApi implementation and wraps all three in OnboardingApiClientImpl.
 */
package sk.o2.radost.onboarding.data.di

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit
import sk.o2.device.DeviceMetadataProvider
import sk.o2.radost.onboarding.OnboardingApiHelper
import sk.o2.radost.onboarding.data.remote.OnboardingApi
import sk.o2.radost.onboarding.data.remote.OnboardingApiClient
import sk.o2.radost.onboarding.data.remote.OnboardingApiClientImpl

public class OnboardingDataModule_OnboardingApiClientFactory(
  private val onboardingApiHelper: dagger.internal.Provider<OnboardingApiHelper>,
  private val retrofit: Provider<Retrofit>,
  private val deviceMetadataProvider: Provider<DeviceMetadataProvider>,
) : Factory<OnboardingApiClient> {
  public override fun `get`(): OnboardingApiClient {
    val retrofitClient = retrofit.`get`()
    val apiHelper = onboardingApiHelper.`get`()
    val deviceMetadata = deviceMetadataProvider.`get`()
    // Retrofit.create runs on every get(), so each client gets its own generated OnboardingApi
    // proxy.
    return OnboardingApiClientImpl(retrofitClient.create(OnboardingApi::class.java), apiHelper,
        deviceMetadata)
  }

  public companion object
}
