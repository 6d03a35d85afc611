package sk.o2.productcatalogue

import dev.zacsweers.metro.Inject
import sk.o2.net.ETag
import sk.o2.productcatalogue.db.ProductCatalogueSyncTimestampQueries

/** When the catalogue was last fetched, and the version tag it came with. */
@Inject
class ProductCatalogueSyncDao(
    private val timestampQueries: ProductCatalogueSyncTimestampQueries,
) {
    fun eTag(): ETag? = timestampQueries.eTag().executeAsOneOrNull()?.eTag

    fun syncTimestamp(): Long? = timestampQueries.syncTimestamp().executeAsOneOrNull()?.syncTimestamp

    fun save(syncTimestamp: Long, eTag: ETag?) = timestampQueries.save(syncTimestamp, eTag)
}
