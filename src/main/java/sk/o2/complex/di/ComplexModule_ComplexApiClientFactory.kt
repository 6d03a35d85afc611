/*
 * Builds a ComplexApiClient on each get() call by taking Retrofit and ApiHelper from their
 * providers, creating a ComplexApi through Retrofit, and wrapping both in ComplexApiClientImpl.
 * The companion object is empty.
 */
package sk.o2.complex.di

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit
import sk.o2.complex.ComplexApi
import sk.o2.complex.ComplexApiClient
import sk.o2.complex.ComplexApiClientImpl
import sk.o2.net.ApiHelper

class ComplexModule_ComplexApiClientFactory(
  private val retrofitProvider: Provider<Retrofit>,
  private val apiHelperProvider: Provider<ApiHelper>
) : Factory<ComplexApiClient> {
  override fun `get`(): ComplexApiClient {
    val retrofit = retrofitProvider.get()
    val apiHelper = apiHelperProvider.get()
    return ComplexApiClientImpl(retrofit.create(ComplexApi::class.java), apiHelper)
  }

  public companion object
}
