/*
 * Dagger factory that returns a new AndroidStoriesFolderProvider, typed as
 * StoriesAssetsFolderProvider, built from the Context held in an InstanceFactory, so every
 * instance receives the same Context.
 */
package sk.o2.stories.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import sk.o2.stories.prefetch.AndroidStoriesFolderProvider
import sk.o2.stories.prefetch.StoriesAssetsFolderProvider

class AndroidStoriesAssetsFolderProviderModule_StoriesAssetsFolderProviderFactory(
  private val contextProvider: InstanceFactory<Context>
) : Factory<StoriesAssetsFolderProvider> {
  override fun get(): StoriesAssetsFolderProvider {
    return AndroidStoriesFolderProvider(contextProvider.get())
  }
}
