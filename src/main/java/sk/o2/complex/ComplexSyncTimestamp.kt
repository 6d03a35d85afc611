package sk.o2.complex

import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.subscriber.SubscriberId

/** When a subscriber's account data was last fetched. */
data class ComplexSyncTimestamp(
    val syncTimestamp: Long,
    val subscriberId: SubscriberId,
    val pendingSync: Long?,
) {
    class Adapter(
        val subscriberIdAdapter: IdColumnAdapter<SubscriberId>,
    )
}
