/*
 * Builds one app-wide Coil ImageLoader when constructed and installs it as Coil's singleton when
 * initialize is called. The loader fetches Uri data through the injected OkHttp client, registers
 * every contributed CoilComponent, turns hardware bitmaps off and sizes its memory cache from the
 * device's memory. One instance is bound both as the CoilInitializer and into the Scoped set.
 */
package sk.o2.coil

import android.annotation.SuppressLint
import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.Extras
import coil3.memory.MemoryCache
import coil3.network.NetworkFetcher
import coil3.network.okhttp.asNetworkClient
import coil3.request.allowHardware
import coil3.request.crossfade
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import okhttp3.OkHttpClient
import sk.o2.scoped.Scoped

@SingleIn(AppScope::class)
@Inject
@ContributesIntoSet(AppScope::class, binding = binding<Scoped>())
@ContributesBinding(AppScope::class, binding = binding<CoilInitializer>())
public class CoilInitializerImpl(
  private val context: Context,
  okHttpClient: OkHttpClient,
  componentEntries: Set<CoilComponent>
) : CoilInitializer, Scoped {

  override val imageLoader: ImageLoader = ImageLoader.Builder(context)
    .apply {
        // Images fade in over 200 milliseconds.
        crossfade(200)
        components {
          // Added first, so for Uri data it is tried before any contributed fetcher factory for
          // the same type.
          add(NetworkFetcher.Factory(networkClient = { okHttpClient.asNetworkClient() }), Uri::class)

          componentEntries.forEach {
            // Each entry registers under its own type, so it applies only to data of that class.
            // The when covers every sealed subclass, so adding one requires a new branch here.
            when (it) {
              is CoilComponent.MapperEntry<*> -> {
                add(it.mapper, it.type)
              }
              is CoilComponent.KeyerEntry<*> -> {
                add(it.keyer, it.type)
              }
              is CoilComponent.FetcherFactoryEntry<*> -> {
                add(it.factory, it.type)
              }

              CoilComponent.DummyEntry -> {}
            }
          }
        }
        // Sets the default for every request from this loader to software bitmaps, which allow
        // pixel access and drawing on software canvases.
        extras[Extras.Key.allowHardware] = false
        // The memory cache limit is Coil's default percentage of the app's available memory.
        memoryCache { MemoryCache.Builder().maxSizePercent(context).build() }
    }
    .build()

  @SuppressLint("RestrictedApi") // setSafe
  override fun initialize() {
    // The factory returns the loader that was already built, so every singleton caller shares this
    // instance.
    val newFactory = SingletonImageLoader.Factory { imageLoader }
    // setSafe keeps any singleton loader that already exists and uses this factory only if none
    // has been created yet.
    SingletonImageLoader.setSafe(newFactory)
  }

  override fun clear() {
    // Not clearing for now
  }
}
