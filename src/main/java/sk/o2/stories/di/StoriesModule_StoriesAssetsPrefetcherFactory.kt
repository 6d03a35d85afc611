/*
 * Dagger factory that builds a new StoriesAssetsPrefetcher from the stories API client provider
 * and the Android folder-provider factory, so each get() call also creates a new
 * AndroidStoriesFolderProvider.
 */
package sk.o2.stories.di

import dagger.internal.Factory
import javax.inject.Provider
import sk.o2.stories.StoriesApiClient
import sk.o2.stories.prefetch.StoriesAssetsPrefetcher

class StoriesModule_StoriesAssetsPrefetcherFactory(
  private val storiesApiClientProvider: Provider<StoriesApiClient>,
  private val storiesAssetsFolderProviderProvider: AndroidStoriesAssetsFolderProviderModule_StoriesAssetsFolderProviderFactory
) : Factory<StoriesAssetsPrefetcher> {
  override fun get(): StoriesAssetsPrefetcher {
    return StoriesAssetsPrefetcher(storiesApiClientProvider.get(),
            storiesAssetsFolderProviderProvider.get())
  }
}
