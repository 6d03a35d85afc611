package sk.o2.businessmessages

import kotlinx.coroutines.flow.Flow
import sk.o2.subscriber.SubscriberId

/** The stored business messages of each subscriber (what BusinessMessagesDaoImpl implements). */
interface BusinessMessagesDao {
    fun observeMessage(id: BusinessMessage.Id, subscriberId: SubscriberId): Flow<BusinessMessage?>

    /** An empty [ids] set means every message of the subscriber. */
    fun observeMessages(ids: Set<BusinessMessage.Id>, subscriberId: SubscriberId): Flow<List<BusinessMessage>>

    fun observeCount(subscriberId: SubscriberId): Flow<Long>

    fun observeMessageIds(subscriberId: SubscriberId): Flow<Set<BusinessMessage.Id>>

    fun insert(message: BusinessMessage, subscriberId: SubscriberId)

    fun deleteMessage(id: BusinessMessage.Id, subscriberId: SubscriberId)

    fun markAsSeen(id: BusinessMessage.Id, subscriberId: SubscriberId)

    fun deleteOldMessages(timestamp: Long, subscriberId: SubscriberId)
}
