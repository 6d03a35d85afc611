package sk.o2.complex

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.subscriber.SubscriberId

/** When each subscriber's account data was last fetched. */
interface ComplexSyncDao {
    /** The time of the last fetch in epoch milliseconds; 0 when never fetched. */
    fun getLastSyncMillis(subscriberId: SubscriberId): Long
}

@ContributesBinding(AppScope::class)
@Inject
class ComplexSyncDaoImpl(
    private val queries: ComplexSyncTimestampQueries,
) : ComplexSyncDao {
    override fun getLastSyncMillis(subscriberId: SubscriberId): Long = queries.syncTimestamp(subscriberId) ?: 0L
}
