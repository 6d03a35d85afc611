/*
 * Dagger factory that creates a StoriesApiClientImpl from a Retrofit-generated StoriesApi, an
 * ApiHelper and an intro JSON path chosen by the current project.
 */
package sk.o2.stories.di

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit
import sk.o2.base.EnvironmentConfig
import sk.o2.net.ApiHelper
import sk.o2.stories.StoriesApi
import sk.o2.stories.StoriesApiClient
import sk.o2.stories.StoriesApiClientImpl

class StoriesModule_StoriesApiClientFactory(
  private val retrofitProvider: Provider<Retrofit>,
  private val apiHelperProvider: Provider<ApiHelper>
) : Factory<StoriesApiClient> {
  override fun get(): StoriesApiClient {
    val retrofit = retrofitProvider.get()
    val apiHelper = apiHelperProvider.get()
    // MOJE_O2 gets the moje-o2 intro path and RADOST the radost one; any other project makes get()
    // throw IllegalStateException, so this binding must not be requested there.
    val intro = when (EnvironmentConfig.currentProject()) {
      EnvironmentConfig.Project.MOJE_O2 -> "moje-o2/intro/mojeo2_v1.json"
      EnvironmentConfig.Project.RADOST -> "radost/intro/radost_v1.json"
      else -> throw IllegalStateException("Northmart has no stories yet")
    }
    // retrofit.create builds a new StoriesApi proxy on each call.
    return StoriesApiClientImpl(retrofit.create(StoriesApi::class.java), apiHelper, intro)
  }
}
