package sk.o2.coil

import coil3.ImageLoader

/**
 * Holds the app's Coil image loader, set up with the contributed components, and installs it as
 * Coil's singleton when initialized.
 */
interface CoilInitializer {
    val imageLoader: ImageLoader
}
