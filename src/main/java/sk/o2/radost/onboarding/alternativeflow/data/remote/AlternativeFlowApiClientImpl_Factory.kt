/*
 * Builds AlternativeFlowApiClientImpl for Dagger from three providers: Retrofit, ApiHelper and
 * DeviceMetadataProvider.
 */
package sk.o2.radost.onboarding.alternativeflow.data.remote

import dagger.internal.Factory
import dagger.internal.Provider
import retrofit2.Retrofit
import sk.o2.device.DeviceMetadataProvider
import sk.o2.net.ApiHelper

internal class AlternativeFlowApiClientImpl_Factory(
  public val retrofitProvider: Provider<Retrofit>,
  public val apiHelperProvider: Provider<ApiHelper>,
  public val deviceMetadataProvider: Provider<DeviceMetadataProvider>,
) : Factory<AlternativeFlowApiClientImpl> {
  /**
   * Each call takes one value from every provider, in the constructor's parameter order, and
   * returns a new client, so this class keeps no instance between calls.
   */
  override fun `get`(): AlternativeFlowApiClientImpl = AlternativeFlowApiClientImpl(
    retrofitProvider.`get`(),
    apiHelperProvider.`get`(),
    deviceMetadataProvider.`get`(),
  )

  public companion object
}
