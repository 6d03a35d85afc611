/*
 * Dagger factory that builds a new EasterEggApiClient on every get call, asking its provider for
 * the HttpClient at that moment.
 */
package sk.o2.radost.easteregg.data.remote

import dagger.internal.Factory
import dagger.internal.Provider
import io.ktor.client.HttpClient

public class EasterEggApiClient_Factory(
  private val httpClient: Provider<HttpClient>,
) : Factory<EasterEggApiClient> {
  override fun `get`(): EasterEggApiClient = EasterEggApiClient(httpClient.`get`())
}
