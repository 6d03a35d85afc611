/*
 * Writes accumulated over-usage data for one cache key and subscriber as the body of a
 * transaction, updating an existing row and inserting only when the update touched nothing.
 */
package sk.o2.radost.user.overusagedetails

import app.cash.sqldelight.TransactionWithoutReturn
import sk.o2.subscriber.SubscriberId

class AccumulatedOverUsageUpsert(
    private val dao: OverUsageDetailsDaoImpl,
    private val previousTimestamp: Long?,
    private val timestamp: Long?,
    private val amount: Double?,
    private val data: List<AccumulatedOverUsage>,
    private val syncTimestamp: Long,
    private val subscriberId: SubscriberId,
) : (TransactionWithoutReturn) -> Unit {

    override fun invoke(tx: TransactionWithoutReturn) {
        // The key is built from the same three values the syncer uses for its reads, so the row
        // written here is the one read back there.
        val id = OverUsageDetailsDaoImpl.formatCacheKey(
            previousTimestamp,
            timestamp,
            amount
        )
        val queries = dao.queries
        // Update the existing row first; insert only when no row was affected.
        val result = queries.update(data, syncTimestamp, id, subscriberId)
        // A value of 0 means no row exists yet for this id and subscriber.
        if (result.value == 0L) {
            queries.insert(id, data, syncTimestamp, subscriberId)
        }
    }
}
