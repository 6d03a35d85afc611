/*
 * Builds a ProductCatalogueSyncDao on each get() call from the timestamp queries that the injected
 * database module factory returns. This class keeps no instance of its own, so every call
 * constructs a new DAO.
 */
package sk.o2.productcatalogue.di

import dagger.internal.Factory
import sk.o2.productcatalogue.ProductCatalogueSyncDao
import sk.o2.radost.db.di.DatabaseModule_ProductCatalogueSyncTimestampQueriesFactory

class ProductsCatalogSyncerModule_ProductCatalogueSyncDaoFactory(
    @JvmField val timestampQueriesFactory: DatabaseModule_ProductCatalogueSyncTimestampQueriesFactory,
) : Factory<ProductCatalogueSyncDao> {
    override fun get(): ProductCatalogueSyncDao {
        return ProductCatalogueSyncDao(
            timestampQueries = timestampQueriesFactory.get(),
        )
    }

    companion object
}
