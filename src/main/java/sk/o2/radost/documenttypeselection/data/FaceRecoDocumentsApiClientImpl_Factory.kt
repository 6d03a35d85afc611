/*
 * A Dagger Factory that builds a FaceRecoDocumentsApiClientImpl from an HttpClient provider and an
 * EnvironmentConfig instance factory, resolving both on every get().
 */
package sk.o2.radost.documenttypeselection.data

import androidx.compose.runtime.internal.StabilityInferred

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

import io.ktor.client.HttpClient

import sk.o2.base.EnvironmentConfig

@StabilityInferred(parameters = 0)
public class FaceRecoDocumentsApiClientImpl_Factory(
  environmentConfigProvider: InstanceFactory<EnvironmentConfig>,
  httpClientProvider: Provider<HttpClient>,
) : Factory<FaceRecoDocumentsApiClientImpl> {
  public val httpClientProvider: Provider<HttpClient> = httpClientProvider

  /**
   * The parameter is an InstanceFactory, which is stored here as a plain Provider, so get()
   * returns the one config instance bound into the graph.
   */
  public val environmentConfigProvider: Provider<EnvironmentConfig> = environmentConfigProvider

  override fun get(): FaceRecoDocumentsApiClientImpl {
    // The arguments are passed in the client constructor's order, HttpClient first and then
    // config, not in this factory's constructor order.
    return FaceRecoDocumentsApiClientImpl(httpClientProvider.get(), environmentConfigProvider.get())
  }

  public companion object
}
