/*
 * Declares the Retrofit configuration endpoint, whose result is wrapped in Response so error
 * statuses are returned rather than thrown.
 */
package sk.o2.radost.config

import retrofit2.Response
import retrofit2.http.GET
import sk.o2.config.ConfigApi
import sk.o2.config.ConfigurationResponse

/**
 * Config API implementation.
 */
interface ConfigApiImpl : ConfigApi {

  @GET("api/configuration/1.0.0")
  override suspend fun configuration(): Response<ConfigurationResponse>
}
