/*
 * Implements SubscriberDao by delegating to BaseSubscriberQueries, passing most reads straight
 * through. replaceAll syncs the store to a given list inside one transaction. It inserts new
 * subscribers, updates existing ones, deletes those absent from the list, and applies the
 * selection last.
 */
package sk.o2.subscriber

import kotlinx.coroutines.flow.Flow

public class SubscriberDaoImpl(
    private val queries: BaseSubscriberQueries<*>,
) : SubscriberDao {
    override fun replaceAll(subscribers: List<Subscriber>, selectedId: SubscriberId?): Unit =
        queries.transaction {
            // Keyed by id, so a duplicate id keeps the last subscriber; only the key set is used,
            // for the deletion check.
            val subscribersById = buildMap {
                subscribers.forEach {
                    put(it.id, it)
                }
            }

            subscribers.forEach { subscriber ->
                val existing = queries.selectById(subscriber.id)

                if (existing == null) {
                    // A subscriber not yet stored must be a NotLoadedSubscriber; any other
                    // Subscriber type throws ClassCastException here.
                    queries.insertNotLoaded(subscriber as NotLoadedSubscriber)
                } else {
                    queries.updateSubscriber(
                        item = subscriber,
                        loaded = null,
                        shouldClearLoaded = subscriber.isDefault != existing.isDefault,
                    )
                }
            }

            queries.selectAll().forEach {
                if (it.id !in subscribersById) {
                    queries.deleteById(it.id)
                }
            }

            if (selectedId != null) {
                queries.select(selectedId)
            }
        }

    override fun containsSubscriber(subscriberId: SubscriberId): Boolean =
        queries.transaction { queries.countById(subscriberId) != 0L }

    override fun observeById(id: SubscriberId): Flow<Subscriber?> =
        queries.observeById(id)

    override fun getById(id: SubscriberId): Subscriber? =
        queries.selectById(id)

    /**
     * Falls back to the selected subscriber's id when id is null or not stored, and returns null
     * if nothing is selected either.
     */
    override fun resolveId(id: SubscriberId?): SubscriberId? =
        queries.transaction { id?.takeIf(::containsSubscriber) ?: getSelected()?.id }

    override fun getSelected(): Subscriber? =
        queries.selectSelected()

    override fun observeSelected(): Flow<Subscriber?> =
        queries.observeSelected()

    override fun getAll(): List<Subscriber> =
        queries.selectAll()

    override fun observeAll(): Flow<List<Subscriber>> =
        queries.observeAll()
}
