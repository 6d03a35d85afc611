/*
 * Declares the subscriber storage operations, generic over the loaded type LS so that loaded
 * inserts and updates stay typed while reads return plain Subscriber values. Most reads come as a
 * one-shot call paired with a Flow-observing one, and transaction groups several calls into one
 * unit.
 */
package sk.o2.subscriber

import kotlinx.coroutines.flow.Flow
import sk.o2.msisdn.Msisdn

public interface BaseSubscriberQueries<LS : LoadedSubscriber> {
    public fun observeById(id: SubscriberId): Flow<Subscriber?>

    public fun selectById(id: SubscriberId): Subscriber?

    public fun countById(id: SubscriberId): Long

    /** Makes [id] the selected subscriber, and no other. */
    public fun select(id: SubscriberId)

    public fun selectSelected(): Subscriber?

    public fun observeSelected(): Flow<Subscriber?>

    public fun selectAll(): List<Subscriber>

    public fun observeAll(): Flow<List<Subscriber>>

    public fun insertNotLoaded(item: NotLoadedSubscriber)

    public fun insertLoaded(item: LS)

    public fun updateSubscriber(item: Subscriber, loaded: LS?, shouldClearLoaded: Boolean)

    public fun updateMsisdnPermissions(msisdn: Msisdn, permissions: Set<SubscriberPermission>, isDefault: Boolean, id: SubscriberId)

    public fun deleteById(id: SubscriberId)

    /**
     * Returns whatever body returns, so a read can run atomically, as SubscriberDaoImpl does with
     * countById.
     */
    public fun <R> transaction(body: () -> R): R
}
