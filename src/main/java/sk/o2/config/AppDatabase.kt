/*
 * Exposes the config and sync-timestamp query sets on a transaction-capable SQLDelight database.
 */
package sk.o2.config

import app.cash.sqldelight.Transacter
import sk.o2.config.db.ConfigQueries
import sk.o2.config.db.ConfigSyncTimestampQueries

interface AppDatabase : Transacter {
    val configSyncTimestampQueries: ConfigSyncTimestampQueries
    val configQueries: ConfigQueries
}
