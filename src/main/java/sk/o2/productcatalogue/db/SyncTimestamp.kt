package sk.o2.productcatalogue.db

/** Row of the syncTimestamp query; null when no time is stored. */
data class SyncTimestamp(
    val syncTimestamp: Long?,
)
