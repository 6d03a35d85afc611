package sk.o2.push.router.processor

import kotlin.reflect.KClass
import sk.o2.mutation.MutationId
import sk.o2.subscriber.SubscriberId

/**
 * A push message as PushMessageMapper reads it from the payload; [messageId] is the push's own id
 * (the one the push log reports under).
 */
abstract class PushMessage {
    abstract val messageId: String
}

/**
 * Handles one kind of push message. Returns true when the message was handled (or is known to need
 * nothing more); false when it was not meant for this processor, so the router tries the next one.
 */
interface PushMessageProcessor<T : PushMessage> {
    suspend fun process(message: T): Boolean
}

/**
 * One processor in the app's set (each part contributes its own with @IntoSet), with the message
 * type it takes.
 */
open class PushMessageProcessorEntry<T : PushMessage>(
    val type: KClass<T>,
    val processor: PushMessageProcessor<T>,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun processIfMatching(message: PushMessage): Boolean =
        type.isInstance(message) && processor.process(message as T)

    /** A processor of correlated refreshes; several look at each such message, each for its own requests. */
    class Correlated(
        val name: String,
        processor: PushMessageProcessor<CorrelatedSubscriberRefreshMessage>,
    ) : PushMessageProcessorEntry<CorrelatedSubscriberRefreshMessage>(CorrelatedSubscriberRefreshMessage::class, processor)
}

/** An entry for [processor] of the messages of type [T]. */
inline fun <reified T : PushMessage> processorEntry(processor: PushMessageProcessor<T>): PushMessageProcessorEntry<T> =
    PushMessageProcessorEntry(T::class, processor)

data class LogoutMessage(override val messageId: String, val subscriberId: SubscriberId) : PushMessage()

data class SubscriberRefreshMessage(
    override val messageId: String,
    val subscriberId: SubscriberId,
    val timestamp: Long,
    val resetLocks: Boolean,
) : PushMessage()

data class UnlockMessage(override val messageId: String, val mutationId: MutationId) : PushMessage()

/** [forceRefresh] true = refresh and reset the locks, false = refresh and keep them. */
data class CorrelatedSubscriberRefreshMessage(
    override val messageId: String,
    val mutationId: MutationId,
    val status: String,
    val forceRefresh: Boolean,
) : PushMessage()

data class MoveNextMessage(override val messageId: String, val mutationId: MutationId) : PushMessage()

data class TrackedOrderStatusChangedMessage(
    override val messageId: String,
    val status: String,
    val secureOrderNumber: String,
) : PushMessage()

data class ChatNewMessagesReceivedMessage(override val messageId: String, val sessionId: String) : PushMessage()

data class BusinessPushMessage(
    override val messageId: String,
    val subscriberId: SubscriberId,
    val category: String,
    val timestamp: Long,
    val title: String,
    val body: String,
    val link: String?,
    val actions: List<Action>?,
    val showNotification: Boolean,
) : PushMessage() {
    data class Action(val type: String, val title: String, val url: String?)
}

data class ContractDocumentsReadyMessage(override val messageId: String) : PushMessage()

data class KidSimCreditRefreshMessage(override val messageId: String, val subscriberId: SubscriberId) : PushMessage()

data class DeviceInsuranceActivatedMessage(override val messageId: String, val mutationId: MutationId) : PushMessage()

data class BundlingRefreshMessage(override val messageId: String, val subscriberId: SubscriberId) : PushMessage()

/** [approved] true = the card was authorised, false = refused. */
data class RegisteredCardMessage(override val messageId: String, val approved: Boolean) : PushMessage()
