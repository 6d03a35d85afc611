/*
 * Builds a TariffChangeApiClient around the Ktor HttpClient that the injected provider supplies.
 */
package sk.o2.radost.settings.tariffchange.remote

import dagger.internal.Factory
import dagger.internal.Provider
import io.ktor.client.HttpClient

class TariffChangeApiClient_Factory(
  private val httpClientProvider: Provider<Any>,
) : Factory<TariffChangeApiClient> {
  override fun get(): TariffChangeApiClient {
    // The provider is typed Any, so the cast throws ClassCastException if it yields something
    // other than an HttpClient.
    return TariffChangeApiClient(ktorClient = httpClientProvider.get() as HttpClient)
  }

  public companion object
}
