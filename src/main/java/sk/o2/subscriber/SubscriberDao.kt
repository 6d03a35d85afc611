/*
 * Read and bulk-replace contract for stored subscribers, implemented by SubscriberDaoImpl over
 * BaseSubscriberQueries.
 */
package sk.o2.subscriber

import kotlinx.coroutines.flow.Flow

public interface SubscriberDao {
    /**
     * In SubscriberDaoImpl, a null selectedId leaves the current selection as it is.
     */
    public fun replaceAll(subscribers: List<Subscriber>, selectedId: SubscriberId?)

    public fun containsSubscriber(subscriberId: SubscriberId): Boolean

    public fun observeById(id: SubscriberId): Flow<Subscriber?>

    public fun getById(id: SubscriberId): Subscriber?

    public fun resolveId(id: SubscriberId?): SubscriberId?

    public fun getSelected(): Subscriber?

    public fun observeSelected(): Flow<Subscriber?>

    public fun getAll(): List<Subscriber>

    public fun observeAll(): Flow<List<Subscriber>>
}
