/*
 * Supplies SubscriberApiClient to Dagger by wrapping an HttpClient taken from an injected
 * provider.
 */
package sk.o2.radost.user.subscriber

import dagger.internal.Factory
import dagger.internal.Provider
import io.ktor.client.HttpClient

internal class SubscriberApiClient_Factory(
  private val httpClientProvider: Provider<HttpClient>,
) : Factory<SubscriberApiClient> {
  /**
   * The provider is asked again on each get(), so whether clients share one HttpClient depends on
   * how HttpClient is bound.
   */
  override fun get(): SubscriberApiClient = newInstance(httpClientProvider.get())

  public companion object {
    @JvmStatic
    public fun newInstance(httpClient: HttpClient): SubscriberApiClient = SubscriberApiClient(httpClient)
  }
}
