/*
 * Hands a provided OkHttpClient and client config to OnboardingNetworkModule.onboardingKtor,
 * fetching both from their providers on every get call.
 */
package sk.o2.radost.onboarding.data.di

import dagger.internal.Factory
import dagger.internal.Provider
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient

public class OnboardingNetworkModule_OnboardingKtorFactory(
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val configProvider: Provider<HttpClientConfig<*>>,
) : Factory<HttpClient> {
  public override fun `get`(): HttpClient {
    // The star-projected config is cast to the OkHttp engine config that onboardingKtor takes;
    // generics are erased, so the cast does not check the engine type at runtime.
    return OnboardingNetworkModule.onboardingKtor(okHttpClientProvider.get(), configProvider.get() as HttpClientConfig<OkHttpConfig>)
  }

  public companion object
}
