package sk.o2.productcatalogue.db

import app.cash.sqldelight.ColumnAdapter
import sk.o2.net.ETag

/** The productCatalogueSyncTimestamp row: when the catalogue was last fetched, and its version tag. */
data class ProductCatalogueSyncTimestamp(
    val syncTimestamp: Long?,
    val eTag: ETag?,
) {
    class Adapter(
        val eTagAdapter: ColumnAdapter<ETag, String>,
    )
}
