/*
 * Stores and reads business messages per subscriber through SQLDelight generated queries, and
 * every read and write here is filtered by subscriber id. Read methods turn a query into a Flow
 * with asFlow, which emits again when the queried data changes, and run the row mapping on the io
 * dispatcher from DispatcherProvider. Query rows become domain BusinessMessage objects through the
 * file-level mapper, while insert builds the database-layer BusinessMessage from a domain one.
 */
package sk.o2.businessmessages

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOne
import app.cash.sqldelight.coroutines.mapToOneOrNull

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

import kotlinx.coroutines.flow.Flow

import sk.o2.businessmessages.db.BusinessMessageQueries
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.sqldelight.mapToSet
import sk.o2.subscriber.SubscriberId

@ContributesBinding(AppScope::class)
@Inject
public class BusinessMessagesDaoImpl(
  private val businessMessageQueries: BusinessMessageQueries,
  private val dispatcherProvider: DispatcherProvider,
) : BusinessMessagesDao {

  override fun observeMessage(
    id: BusinessMessage.Id,
    subscriberId: SubscriberId,
  ): Flow<BusinessMessage?> {
    // mapToOneOrNull emits null while no row matches this id for the subscriber, and a value once
    // one appears.
    return businessMessageQueries
      .message(id, subscriberId, ::mapper)
      .asFlow()
      .mapToOneOrNull(dispatcherProvider.io)
  }

  override fun observeMessages(
    ids: Set<BusinessMessage.Id>,
    subscriberId: SubscriberId,
  ): Flow<List<BusinessMessage>> {
    // An empty id set means no filter, so the flow emits all of the subscriber's messages rather
    // than an empty list.
    return if (ids.isEmpty()) {
      businessMessageQueries.bulkMessagesWithoutFilter(subscriberId, ::mapper).asFlow()
    } else {
      businessMessageQueries.bulkMessages(ids, subscriberId, ::mapper).asFlow()
    }.mapToList(dispatcherProvider.io)
  }

  /**
   * mapToOne expects the count query to return exactly one row on every emission.
   */
  override fun observeCount(subscriberId: SubscriberId): Flow<Long> =
    businessMessageQueries.count(subscriberId).asFlow().mapToOne(dispatcherProvider.io)

  override fun observeMessageIds(subscriberId: SubscriberId): Flow<Set<BusinessMessage.Id>> =
    businessMessageQueries.messageIds(subscriberId)
      .asFlow()
      .mapToSet(dispatcherProvider.io)

  override fun insert(message: BusinessMessage, subscriberId: SubscriberId) {
    // Arguments are positional, so their order must follow the database class constructor, with
    // subscriberId last.
    businessMessageQueries.insert(
      sk.o2.businessmessages.db.BusinessMessage(
        message.id, message.category, message.title, message.body, message.timestamp,
        message.imageUrl, message.actions, message.seen, subscriberId,
      )
    )
  }

  override fun deleteMessage(id: BusinessMessage.Id, subscriberId: SubscriberId) {
    businessMessageQueries.deleteMessage(id, subscriberId)
  }

  override fun markAsSeen(id: BusinessMessage.Id, subscriberId: SubscriberId) {
    businessMessageQueries.updateSeenForMessage(id = id, subscriberId = subscriberId)
  }

  // Keeps only the 500 newest messages of all categories EXCEPT invoices;
  // invoices are removed instead once they are older than the given timestamp.
  override fun deleteOldMessages(timestamp: Long, subscriberId: SubscriberId) {
    businessMessageQueries.cleanupMessages(subscriberId = subscriberId, timestamp = timestamp)
  }
}

/**
 * Passed as a function reference so that the queries build domain objects directly; its parameter
 * order must match the columns each query hands over.
 */
private fun mapper(
  id: BusinessMessage.Id,
  category: BusinessMessage.Category,
  title: String,
  body: String,
  timestamp: Long,
  imageUrl: String?,
  actions: List<BusinessMessage.Action>?,
  seen: Boolean,
): BusinessMessage = BusinessMessage(id, category, title, body, timestamp, imageUrl, actions, seen)
