package sk.o2.radost.user.overusagedetails

import dev.zacsweers.metro.Inject
import sk.o2.radost.user.overusagedetails.db.AccumulatedOverUsageQueries
import sk.o2.subscriber.SubscriberId

/**
 * The fetched over-usage charges, one row per period and amount (the cache key) and subscriber.
 */
@Inject
class OverUsageDetailsDaoImpl(
    val queries: AccumulatedOverUsageQueries,
) {
    /** Replaces the charges stored under the key of [previousTimestamp], [timestamp] and [amount]. */
    fun save(
        previousTimestamp: Long?,
        timestamp: Long?,
        amount: Double?,
        data: List<AccumulatedOverUsage>,
        syncTimestamp: Long,
        subscriberId: SubscriberId,
    ) {
        queries.transaction(
            body = AccumulatedOverUsageUpsert(this, previousTimestamp, timestamp, amount, data, syncTimestamp, subscriberId),
        )
    }

    companion object {
        /** The row key: the period's start and end and the paid amount. */
        fun formatCacheKey(previousTimestamp: Long?, timestamp: Long?, amount: Double?): String =
            "$previousTimestamp-$timestamp-$amount"
    }
}
