/*
 * Keeps the last sync timestamp for each subscriber, and reading gives 0 when none is stored.
 * Saving is an upsert inside one transaction: it tries an update and inserts a row only if the
 * update changed nothing.
 */
package sk.o2.promocodes

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.promocodes.db.PromoCodeSyncTimestampQueries
import sk.o2.subscriber.SubscriberId

@ContributesBinding(AppScope::class)
@Inject
class PromoCodeSyncTimestampDaoImpl(
    private val queries: PromoCodeSyncTimestampQueries
) : PromoCodeSyncTimestampDao {
    override fun getSyncTimestamp(subscriberId: SubscriberId): Long = queries
        .selectSyncTimestamp(subscriberId)
        .executeAsOneOrNull() ?: 0

    /**
     * The transaction keeps the update, the change count and any insert together, so the check and
     * the insert run as one unit.
     */
    override fun saveSyncTimestamp(timestamp: Long, subscriberId: SubscriberId) = queries.transaction {
        queries.updateSyncTimestamp(timestamp = timestamp, subscriberId = subscriberId)
        // No row was updated, so the subscriber has no timestamp stored yet
        if (queries.changes().executeAsOne() == 0L) {
            queries.insertSyncTimestamp(timestamp = timestamp, subscriberId = subscriberId)
        }
    }
}
