/*
 * Builds the image loader and wraps it in a CoilInitializerImpl. get() reads the context, the
 * OkHttp client and the contributed CoilComponent set, then sets a 200 ms crossfade. It registers
 * a network fetcher and then each contributed component, attaches the disk cache and builds a new
 * ImageLoader on every call.
 */
package sk.o2.coil.di

import android.content.Context

import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.Uri
import coil3.fetch.Fetcher
import coil3.key.Keyer
import coil3.map.Mapper
import coil3.network.NetworkFetcher
import coil3.network.okhttp.asNetworkClient
import coil3.request.ImageRequestsKt
import coil3.request.crossfade

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import dagger.internal.SetFactory

import kotlin.reflect.KClass

import okhttp3.OkHttpClient

import sk.o2.coil.CoilComponent
import sk.o2.coil.CoilInitializer
import sk.o2.coil.CoilInitializerImpl

public class CoilModule_CoilInitializerFactory(
  private val contextProvider: InstanceFactory<Context>,
  private val okHttpClientProvider: Provider<OkHttpClient>,
  private val coilComponentsProvider: SetFactory<CoilComponent>,
) : Factory<CoilInitializer> {
  @Suppress("UNCHECKED_CAST")
  public override fun `get`(): CoilInitializer {
    val context = contextProvider.get()
    val okHttpClient = okHttpClientProvider.get()
    val coilComponents = coilComponentsProvider.get()
    val builder = ImageLoader.Builder(context)
    builder.crossfade(200)
    val components = ComponentRegistry.Builder()
    // The OkHttp-backed network fetcher for Uri data is added before any Uri fetcher factory from
    // the set.
    components.add(NetworkFetcher.Factory({ okHttpClient.asNetworkClient() }), Uri::class)
    // Registers the mappers, keyers and fetcher factories contributed to the set
    for (component in coilComponents) {
      // Casting to Any lets the registry's generic add overloads accept each entry. Every mapper,
      // keyer or factory is paired with the type from its own entry, and DummyEntry adds nothing.
      when (component) {
        is CoilComponent.MapperEntry<*> ->
          components.add(component.mapper as Mapper<Any, *>, component.type as KClass<Any>)
        is CoilComponent.KeyerEntry<*> ->
          components.add(component.keyer as Keyer<Any>, component.type as KClass<Any>)
        is CoilComponent.FetcherFactoryEntry<*> ->
          components.add(component.factory as Fetcher.Factory<Any>, component.type as KClass<Any>)
        CoilComponent.DummyEntry -> Unit
      }
    }
    builder.components(components.build())
    builder.extras[ImageRequestsKt.c] = false
    // The disk cache is passed as a function, so the image_cache directory is resolved only when
    // the loader asks for it.
    builder.diskCache(CoilDiskCacheLambda(context))
    return CoilInitializerImpl(builder.build())
  }

  public companion object
}
