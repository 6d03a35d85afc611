package sk.o2.businessmessages

import kotlinx.coroutines.flow.Flow

/** The selected subscriber's business messages and how it wants to be told of new ones. */
interface BusinessMessagesRepository {
    /** The categories the subscriber has messages in. */
    fun categories(): Flow<Set<BusinessMessage.Category>>

    /** The messages of [categories], newest first; an empty set means all. */
    fun messages(categories: Set<BusinessMessage.Category>): Flow<List<BusinessMessage>>

    fun message(id: BusinessMessage.Id): Flow<BusinessMessage?>

    suspend fun markAsSeen(id: BusinessMessage.Id)

    suspend fun deleteMessage(id: BusinessMessage.Id)

    /** null while the subscriber has no stored choice. */
    fun notificationMethod(): Flow<BusinessNotificationMethod?>

    suspend fun setNotificationMethod(method: BusinessNotificationMethod)
}
