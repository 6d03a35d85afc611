package sk.o2.coil.di

import android.content.Context

import coil3.disk.DiskCache

import okio.Path.Companion.toOkioPath

/**
 * Creates the image loader's disk cache in the "image_cache" directory inside the app's cache directory.
 */
internal class CoilDiskCacheLambda(
    private val context: Context
) : Function0<DiskCache> {
    /**
     * Builds a new DiskCache on each invoke; the directory lives under cacheDir, which the system
     * may clear.
     */
    override fun invoke(): DiskCache =
        DiskCache.Builder()
            .directory(context.cacheDir.resolve("image_cache").toOkioPath())
            .build()
}
