/*
 * Reads and writes a subscriber's registered card through the generated queries, and mapper turns
 * each row into a RegisteredCard. Reads run on the IO dispatcher, either once or as a flow that
 * re-queries when the table changes. replace deletes and then inserts inside one transaction.
 */
package sk.o2.registeredcard

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.registeredcard.db.RegisteredCardQueries
import sk.o2.subscriber.SubscriberId

@Inject
class RegisteredCardDao(
    private val registeredCardQueries: RegisteredCardQueries,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * One-shot read on the IO dispatcher; null when no row exists.
     */
    suspend fun loadRegisteredCard(subscriberId: SubscriberId): RegisteredCard? = withContext(dispatcherProvider.io) {
        registeredCardQueries.registeredCard(subscriberId, ::mapper).executeAsOneOrNull()
    }

    /**
     * Emits null while the subscriber has no stored row.
     */
    fun registeredCard(subscriberId: SubscriberId): Flow<RegisteredCard?> = registeredCardQueries.registeredCard(subscriberId, ::mapper).asFlow()
        .mapToOneOrNull(dispatcherProvider.io)

    /** Stores [card] as the subscriber's only card; null removes the stored one. */
    fun replace(subscriberId: SubscriberId, card: RegisteredCard?) {
        // Running both steps in one transaction means a failing insert rolls back the delete, so
        // the old card is kept.
        registeredCardQueries.transaction {
            registeredCardQueries.delete(subscriberId)
            if (card != null) {
                // The id is stored as text, and mapper parses it back with toLong.
                registeredCardQueries.insert(card.id.toString(), subscriberId, card.number, card.consent)
            }
        }
    }
}

/**
 * toLong throws NumberFormatException if a stored id is not a valid Long.
 */
private fun mapper(id: String, number: String, consent: String?) = RegisteredCard(id.toLong(), number, consent)
