/*
 * Builds the PortInDateRepository by chaining Retrofit to create the API, the API to a client, and
 * the client to the repository.
 */
package sk.o2.radost.portin.di

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit
import sk.o2.net.ApiHelper
import sk.o2.radost.portin.PortInDateRepository
import sk.o2.radost.portin.PortInDateRepositoryImpl
import sk.o2.radost.portin.remote.PortInDateApi
import sk.o2.radost.portin.remote.PortInDateApiClientImpl

class PortInDateSubscriberModule_PortInDateRepositoryFactory(
    private val retrofitProvider: Provider<Retrofit>,
    private val apiHelperProvider: Provider<ApiHelper>,
) : Factory<PortInDateRepository> {
  /**
   * No instance is cached, so each call creates a fresh API proxy, client and repository from the
   * current Retrofit and ApiHelper.
   */
  override fun get(): PortInDateRepository {
      val retrofit = retrofitProvider.get()
      val apiHelper = apiHelperProvider.get()
      // The Retrofit instance must be obtained first because it generates the PortInDateApi
      // implementation from the interface's annotations.
      val api = retrofit.create(PortInDateApi::class.java)
      return PortInDateRepositoryImpl(PortInDateApiClientImpl(api, apiHelper))
  }

  public companion object
}
