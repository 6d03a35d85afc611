/*
 * Exposes the catalogue's sync-time queries through a SQLDelight database that can also run
 * transactions.
 */
package sk.o2.productcatalogue

import app.cash.sqldelight.Transacter
import sk.o2.productcatalogue.db.ProductCatalogueSyncTimestampQueries

interface AppDatabase : Transacter {
    val productCatalogueSyncTimestampQueries: ProductCatalogueSyncTimestampQueries
}
