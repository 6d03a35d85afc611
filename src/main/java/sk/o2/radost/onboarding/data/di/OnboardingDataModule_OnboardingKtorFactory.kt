/*
 * Builds a Ktor HttpClient on the OkHttp engine from a supplied OkHttpClient and a shared base
 * client config. Each get builds a new client.
 */
package sk.o2.radost.onboarding.data.di

import dagger.internal.Factory
import dagger.internal.Provider
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient

/**
 * Provides onboarding related Ktor [HttpClient].
 */
public class OnboardingDataModule_OnboardingKtorFactory(
  private val okHttpClientProvider: Provider<OkHttpClient>,
  private val baseKtorClientConfig: Provider<HttpClientConfig<OkHttpConfig>>
) : Factory<HttpClient> {
  public override fun `get`(): HttpClient {
    val okHttpClient: OkHttpClient = okHttpClientProvider.`get`()
    val config: HttpClientConfig<OkHttpConfig> = baseKtorClientConfig.`get`()
    return HttpClient(OkHttp) {
      engine {
        // Reuses the supplied client as it is, so its interceptors and timeouts carry over into
        // Ktor.
        preconfigured = okHttpClient
      }
      // Merges the base config's plugins and flags into this client.
      this += config
    }
  }

  public companion object
}
