/*
 * Plugs the initializer's prebuilt image loader into Coil's singleton factory hook.
 */
package app.coil

import coil3.ImageLoader
import android.content.Context
import coil3.SingletonImageLoader
import sk.o2.coil.CoilInitializerImpl

class CoilImageLoaderFactory(private val coilInitializer: CoilInitializerImpl) : SingletonImageLoader.Factory {

  override fun newImageLoader(context: Context): ImageLoader {
    // The context argument goes unused here.
    return coilInitializer.imageLoader
  }
}
