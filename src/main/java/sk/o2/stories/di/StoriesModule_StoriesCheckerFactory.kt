/*
 * Builds the StoriesChecker binding for Dagger as a two-layer object graph. The inner layer is a
 * StoriesHelper that combines the stories API client, a key-value-store-backed stories DAO, device
 * metadata, the asset prefetcher and a DAO transactor. StoriesCheckerImpl wraps that helper
 * together with dispatchers, the foreground-and-online helper, language resolution and environment
 * config. Concrete factories arrive through the constructor and are re-exposed as provider-typed
 * properties of the same name. get resolves every dependency first and only then assembles the
 * graph.
 */
package sk.o2.stories.di

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.base.EnvironmentConfig
import sk.o2.device.DeviceMetadataProvider
import sk.o2.keyvaluestore.KeyValueStore
import sk.o2.keyvaluestore.KeyValueStoreImpl_Factory
import sk.o2.language.LanguageResolver
import sk.o2.radost.db.di.DatabaseModule_DaoTransacterFactory
import sk.o2.sqldelight.DaoTransactor
import sk.o2.stories.StoriesApiClient
import sk.o2.stories.StoriesChecker
import sk.o2.stories.StoriesCheckerImpl
import sk.o2.stories.StoriesDaoImpl
import sk.o2.stories.StoriesHelper
import sk.o2.stories.prefetch.StoriesAssetsPrefetcher
import sk.o2.sync.InForegroundAndOnlineHelper
import sk.o2.sync.di.SyncUtilsModule_AppVisibilityAndOnlineHelperFactory

public class StoriesModule_StoriesCheckerFactory(
  public val dispatcherProvider: Provider<DispatcherProvider>,
  public val storiesApiClientProvider: Provider<StoriesApiClient>,
  public val deviceMetadataProvider: Provider<DeviceMetadataProvider>,
  public val storiesAssetsPrefetcherProvider: Provider<StoriesAssetsPrefetcher>,
  keyValueStoreFactory: KeyValueStoreImpl_Factory,
  public val appVisibilityAndOnlineHelperFactory:
      SyncUtilsModule_AppVisibilityAndOnlineHelperFactory,
  daoTransacterFactory: DatabaseModule_DaoTransacterFactory,
  public val languageResolverProvider: Provider<LanguageResolver>,
  environmentConfigInstance: InstanceFactory<EnvironmentConfig>,
) : Factory<StoriesChecker> {
  /**
   * This property shadows the constructor parameter of the same name, so get reads this
   * provider-typed view of the key-value store factory.
   */
  public val keyValueStoreFactory: Provider<out KeyValueStore> = keyValueStoreFactory

  public val daoTransacterFactory: Provider<out DaoTransactor> = daoTransacterFactory

  /**
   * Because an instance factory backs this provider, get hands the same bound EnvironmentConfig to
   * every checker it builds.
   */
  public val environmentConfigInstance: Provider<EnvironmentConfig> = environmentConfigInstance

  override fun `get`(): StoriesChecker {
    // Each dependency is pulled from its provider before any construction starts, with one get
    // call per provider per invocation.
    val dispatchers: DispatcherProvider = dispatcherProvider.`get`()
    val apiClient: StoriesApiClient = storiesApiClientProvider.`get`()
    val deviceMetadata: DeviceMetadataProvider = deviceMetadataProvider.`get`()
    val prefetcher: StoriesAssetsPrefetcher = storiesAssetsPrefetcherProvider.`get`()
    val keyValueStore: KeyValueStore = keyValueStoreFactory.`get`()
    val onlineHelper: InForegroundAndOnlineHelper = appVisibilityAndOnlineHelperFactory.`get`()
    val transactor: DaoTransactor = daoTransacterFactory.`get`()
    val languageResolver: LanguageResolver = languageResolverProvider.`get`()
    val environmentConfig: EnvironmentConfig = environmentConfigInstance.`get`()
    // StoriesDaoImpl is created here rather than injected, so each StoriesHelper gets its own DAO
    // over whatever KeyValueStore the provider returned.
    val storiesHelper = StoriesHelper(apiClient, StoriesDaoImpl(keyValueStore), deviceMetadata,
        prefetcher, transactor)
    // Only the checker built around the helper leaves this method, typed as StoriesChecker, so the
    // helper itself is not reachable from the graph.
    return StoriesCheckerImpl(dispatchers, storiesHelper, onlineHelper, languageResolver,
        environmentConfig)
  }

  public companion object
}
