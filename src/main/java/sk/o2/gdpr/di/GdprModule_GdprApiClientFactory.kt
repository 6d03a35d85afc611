/*
 * Builds a GdprLogger for dependency injection. Its five injected providers are resolved, a
 * GdprApi is created from the Retrofit instance, and these are passed to GdprLoggerImpl together
 * with a new UUID generator. Every get() call resolves the providers again and builds a separate
 * logger.
 */
package sk.o2.gdpr.di

import dagger.internal.Factory
import dagger.internal.Provider
import retrofit2.Retrofit
import sk.o2.device.DeviceMetadataProvider
import sk.o2.gdpr.GdprApi
import sk.o2.gdpr.GdprLogger
import sk.o2.gdpr.GdprLoggerImpl
import sk.o2.global.GlobalTokenHelper
import sk.o2.net.ApiHelper
import sk.o2.net.IpAddressProvider
import sk.o2.uuid.RealUuidGenerator

class GdprModule_GdprApiClientFactory(
  retrofit: Provider<Retrofit>,
  globalTokenHelper: Provider<GlobalTokenHelper>,
  apiHelper: Provider<ApiHelper>,
  deviceMetadataProvider: Provider<DeviceMetadataProvider>,
  ipAddressProvider: Provider<IpAddressProvider>,
) : Factory<GdprLogger> {
  val retrofitProvider: Provider<Retrofit> = retrofit

  val globalTokenHelperProvider: Provider<GlobalTokenHelper> = globalTokenHelper

  val apiHelperProvider: Provider<ApiHelper> = apiHelper

  val deviceMetadataProvider: Provider<DeviceMetadataProvider> = deviceMetadataProvider

  val ipAddressProvider: Provider<IpAddressProvider> = ipAddressProvider

  override fun get(): GdprLogger {
    val retrofit: Retrofit = retrofitProvider.get()
    val tokenHelper: GlobalTokenHelper = globalTokenHelperProvider.get()
    val apiHelper: ApiHelper = apiHelperProvider.get()
    val metadataProvider: DeviceMetadataProvider = deviceMetadataProvider.get()
    val addressProvider: IpAddressProvider = ipAddressProvider.get()
    // A new generator is created on each get() call, so loggers never share one.
    val uuidGenerator = RealUuidGenerator()
    val api: GdprApi = retrofit.create(GdprApi::class.java)
    // Session id is the current access token, or an empty string when there is none.
    val sessionIdProvider = { tokenHelper.accessToken()?.value ?: "" }
    // The session id is passed as a lambda, so the access token is looked up each time the logger
    // invokes it. deviceInfo(), by contrast, is called once here, and its result stays fixed for
    // this logger.
    return GdprLoggerImpl(api, apiHelper, addressProvider, sessionIdProvider, metadataProvider.deviceInfo(), uuidGenerator)
  }

  companion object
}
