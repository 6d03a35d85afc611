package sk.o2.stories.prefetch

import java.io.File

/** The folder that prefetched story assets are written to. */
interface StoriesAssetsFolderProvider {
    fun get(): File
}
