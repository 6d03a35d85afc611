/*
 * Assembles a ProductCatalogueSyncer from seven injected factories plus a clock. Each get() call
 * resolves every dependency again through its factory, so whether those objects are shared depends
 * on the factories and not on this class. The DAO factory it holds is the one in
 * ProductsCatalogSyncerModule_ProductCatalogueSyncDaoFactory, so each syncer also gets a DAO built
 * on that call. The other Syncable instances come from a SetFactory and are copied into a List, in
 * the set's iteration order, before they are handed over.
 */
package sk.o2.productcatalogue.di

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import dagger.internal.SetFactory
import sk.o2.base.DispatcherProvider
import sk.o2.base.EnvironmentConfig
import sk.o2.clock.RealClock
import sk.o2.language.LanguageResolver
import sk.o2.productcatalogue.ProductCatalogueApiClient_Factory
import sk.o2.productcatalogue.ProductCatalogueSyncer
import sk.o2.sync.Syncable
import sk.o2.sync.di.SyncUtilsModule_NaturalSyncHelperFactory

class ProductsCatalogSyncerModule_ProductCatalogueSyncerFactory(
    @JvmField val dispatcherProviderFactory: Provider<DispatcherProvider>,
    @JvmField val apiClientFactory: ProductCatalogueApiClient_Factory,
    @JvmField val syncDaoFactory: ProductsCatalogSyncerModule_ProductCatalogueSyncDaoFactory,
    @JvmField val naturalSyncHelperFactory: SyncUtilsModule_NaturalSyncHelperFactory,
    @JvmField val syncablesFactory: SetFactory<Syncable>,
    @JvmField val languageResolverFactory: Provider<LanguageResolver>,
    @JvmField val environmentConfigFactory: InstanceFactory<EnvironmentConfig>,
) : Factory<ProductCatalogueSyncer> {
    override fun get(): ProductCatalogueSyncer {
        // Arguments are passed by name, so their order need not match the constructor. The clock
        // is the only argument that is not taken from a factory: a new RealClock is created on
        // every call, so changing the time source means editing this method rather than a binding.
        return ProductCatalogueSyncer(
            dispatcherProvider = dispatcherProviderFactory.get(),
            otherSyncables = syncablesFactory.get().toList(),
            apiClient = apiClientFactory.get(),
            syncDao = syncDaoFactory.get(),
            naturalSyncHelper = naturalSyncHelperFactory.get(),
            clock = RealClock(),
            languageResolver = languageResolverFactory.get(),
            environmentConfig = environmentConfigFactory.get(),
        )
    }

    companion object
}
