/*
 * Supplies AlternativeFlowApiClient by building an AlternativeFlowApiClientImpl from a Retrofit
 * instance, an ApiHelper and a DeviceMetadataProvider.
 */
package sk.o2.radost.onboarding.alternativeflow.data.di

import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

import sk.o2.device.DeviceMetadataProvider
import sk.o2.net.ApiHelper
import sk.o2.radost.onboarding.alternativeflow.data.remote.AlternativeFlowApiClient
import sk.o2.radost.onboarding.alternativeflow.data.remote.AlternativeFlowApiClientImpl

public class AlternativeFlowModule_AlternativeFlowApiClientFactory(
  private val retrofit: Provider<Retrofit>,
  private val apiHelper: Provider<ApiHelper>,
  private val deviceMetadataProvider: Provider<DeviceMetadataProvider>,
) : Factory<AlternativeFlowApiClient> {
  /**
   * Each call reads all three providers and returns a new client. Nothing is cached here, so any
   * sharing has to come from the providers.
   */
  override fun `get`(): AlternativeFlowApiClient {
    val retrofitInstance = retrofit.`get`()
    val helper = apiHelper.`get`()
    val metadataProvider = deviceMetadataProvider.`get`()
    return AlternativeFlowApiClientImpl(retrofitInstance, helper, metadataProvider)
  }

  public companion object
}
