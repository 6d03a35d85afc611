/*
 * Supplies ConfigApi by having Retrofit generate ConfigApiImpl. Each get fetches Retrofit and
 * creates a new proxy that is not cached.
 */
package sk.o2.radost.config.di

import dagger.internal.Factory
import dagger.internal.Provider
import retrofit2.Retrofit
import sk.o2.config.ConfigApi
import sk.o2.radost.config.ConfigApiImpl

/**
 * Provides [ConfigApi].
 */
public class ConfigApiModule_ConfigApiFactory(
  private val retrofitProvider: Provider<Retrofit>
) : Factory<ConfigApi> {
  public override fun get(): ConfigApi = retrofitProvider.get().create(ConfigApiImpl::class.java)

  public companion object
}
