package sk.o2.config.db

/** The configSyncTimestamp row: when the configuration was last synced, in epoch milliseconds. */
data class ConfigSyncTimestamp(
    val syncTimestamp: Long?,
)
