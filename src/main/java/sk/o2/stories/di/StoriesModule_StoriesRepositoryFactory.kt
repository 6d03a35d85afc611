/*
 * Dagger factory that wires a StoriesRepositoryImpl from the stories API client, the assets
 * prefetcher, a config DAO and a DispatcherProvider, fetching each from its provider on every
 * get() call and keeping no repository between calls.
 */
package sk.o2.stories.di

import dagger.internal.Factory
import javax.inject.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.config.ConfigDaoImpl_Factory
import sk.o2.stories.StoriesApiClient
import sk.o2.stories.StoriesRepository
import sk.o2.stories.StoriesRepositoryImpl
import sk.o2.stories.prefetch.StoriesAssetsPrefetcher

class StoriesModule_StoriesRepositoryFactory(
  private val storiesApiClientProvider: Provider<StoriesApiClient>,
  private val storiesAssetsPrefetcherProvider: Provider<StoriesAssetsPrefetcher>,
  private val configDaoProvider: ConfigDaoImpl_Factory,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<StoriesRepository> {
  override fun get(): StoriesRepository {
    return StoriesRepositoryImpl(storiesApiClientProvider.get(), storiesAssetsPrefetcherProvider.get(),
            configDaoProvider.get(), dispatcherProvider.get())
  }
}
