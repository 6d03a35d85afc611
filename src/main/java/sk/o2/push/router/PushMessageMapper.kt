/*
 * Turns a raw push payload string into a typed PushMessage. The payload is decoded into
 * ApiPushMessage with the injected Json. The type field then picks a branch, and in most branches
 * the action field picks the message class; the given messageId is carried into every result. An
 * unknown type or action gives null. A field that the chosen branch requires but that is absent
 * throws IllegalStateException through error().
 */
package sk.o2.push.router

import kotlinx.serialization.json.Json
import sk.o2.mutation.MutationId
import sk.o2.push.router.processor.BundlingRefreshMessage
import sk.o2.push.router.processor.BusinessPushMessage
import sk.o2.push.router.processor.ChatNewMessagesReceivedMessage
import sk.o2.push.router.processor.ContractDocumentsReadyMessage
import sk.o2.push.router.processor.CorrelatedSubscriberRefreshMessage
import sk.o2.push.router.processor.DeviceInsuranceActivatedMessage
import sk.o2.push.router.processor.KidSimCreditRefreshMessage
import sk.o2.push.router.processor.LogoutMessage
import sk.o2.push.router.processor.MoveNextMessage
import sk.o2.push.router.processor.PushMessage
import sk.o2.push.router.processor.RegisteredCardMessage
import sk.o2.push.router.processor.SubscriberRefreshMessage
import sk.o2.push.router.processor.TrackedOrderStatusChangedMessage
import sk.o2.push.router.processor.UnlockMessage
import sk.o2.subscriber.toSubscriberId
import sk.o2.timestamp.TimestampParser

/**
 * The class implements the function type (String, String) -> PushMessage?, so an instance can be
 * called wherever such a function is expected, with messageId first and payload second.
 */
public class PushMessageMapper(
  val json: Json,
) : (String, String) -> PushMessage? {
  override fun invoke(messageId: String, payload: String): PushMessage? {
    // kotlinx.serialization throws here if the payload is not valid JSON for ApiPushMessage.
    // Nothing here catches it, so the exception reaches the caller.
    val data = json.decodeFromString(ApiPushMessage.serializer(), payload)
    return when (data.type) {
      "SubscriberDataRefreshMessage" -> {
        // The subscriber id and type are checked before the action. A LOGOUT without
        // subscriberType therefore throws instead of returning null.
        val subscriberId = data.subscriberId ?: error("subscriberId missing")
        @Suppress("ForbiddenAnnotation")
        val typedSubscriberId = subscriberId.toSubscriberId(data.subscriberType ?: error("subscriberType missing"))
        // LOGOUT and EXPIRE give the same LogoutMessage. The two refresh actions differ only in
        // resetLocks, and both need rootCauseDate, which is parsed as UTC into epoch millis. For
        // example, REFRESH_AND_KEEP_LOCKS gives a SubscriberRefreshMessage with resetLocks =
        // false.
        when (data.action) {
          "LOGOUT", "EXPIRE" -> LogoutMessage(messageId, typedSubscriberId)
          "REFRESH" -> SubscriberRefreshMessage(messageId, typedSubscriberId, timestamp = TimestampParser.parseUtcToEpochMillis(data.rootCauseDate ?: error("rootCauseDate missing")), resetLocks = true)
          "REFRESH_AND_KEEP_LOCKS" -> SubscriberRefreshMessage(messageId, typedSubscriberId, timestamp = TimestampParser.parseUtcToEpochMillis(data.rootCauseDate ?: error("rootCauseDate missing")), resetLocks = false)
          else -> null
        }
      }
      "RequestStatusChangedMessage" -> {
        @Suppress("ForbiddenAnnotation")
        val mutationId = MutationId(data.correlationId ?: error("correlationId missing"))
        // For these actions the lock choice is passed as the forceRefresh flag: true means REFRESH and
        // false means keep locks. A missing status becomes an empty string.
        when (data.action) {
          "UNLOCK" -> UnlockMessage(messageId, mutationId = mutationId)
          "REFRESH" -> CorrelatedSubscriberRefreshMessage(messageId, mutationId, status = data.status ?: "", forceRefresh = true)
          "REFRESH_AND_KEEP_LOCKS" -> CorrelatedSubscriberRefreshMessage(messageId, mutationId, status = data.status ?: "", forceRefresh = false)
          "MOVE_NEXT" -> MoveNextMessage(messageId, mutationId = mutationId)
          else -> null
        }
      }
      "OrderStatusChangedMessage" -> TrackedOrderStatusChangedMessage(messageId, data.status ?: error("status missing"), data.secureOrderNumber ?: error("secureOrderNumber missing"))

      "ChatBotNewMessagesReceivedMessage" -> ChatNewMessagesReceivedMessage(messageId, data.sessionId ?: error("sessionId missing"))

      "BusinessMessage" -> {
        val subscriberId = data.subscriberId ?: error("subscriberId missing")

        @Suppress("ForbiddenAnnotation")
        val typedSubscriberId = subscriberId.toSubscriberId(data.subscriberType ?: error("subscriberType missing"))
        // Only link, actions and showNotification may be absent. A missing link or actions list
        // stays null, not an empty value, and showNotification defaults to true.
        BusinessPushMessage(
          messageId,
          typedSubscriberId,
          category = data.category ?: error("category missing"),
          timestamp = TimestampParser.parseUtcToEpochMillis(data.createdAt ?: error("createdAt missing")),
          title = data.title ?: error("title missing"),
          body = data.body ?: error("body missing"),
          link = data.link,
          actions = data.actions?.map {
            BusinessPushMessage.Action(it.id, it.title, it.url)
          },
          showNotification = data.showNotification ?: true,
        )
      }

      "ContractDocumentsReadyMessage" -> {
        // No ids are read here. Only the SIGN_DOCUMENTS action yields a message.
        when (data.action) {
          "SIGN_DOCUMENTS" -> ContractDocumentsReadyMessage(messageId)
          else -> null
        }
      }

      @Suppress("ForbiddenAnnotation")
      "KidSimUsageCreditRefreshMessage" -> {
        val subscriberId = data.subscriberId ?: error("subscriberId missing")
        @Suppress("ForbiddenAnnotation")
        val typedSubscriberId = subscriberId.toSubscriberId(data.subscriberType ?: error("subscriberType missing"))
        // Only REFRESH is recognised. Any other action returns null, but only after the subscriber
        // fields have passed validation.
        when (data.action) {
          "REFRESH" -> KidSimCreditRefreshMessage(messageId, typedSubscriberId)
          else -> null
        }
      }
      "baServiceActivatedMessage" -> {
        // The action field is ignored in this branch. Any message of this type that has a
        // correlationId yields DeviceInsuranceActivatedMessage.
        @Suppress("ForbiddenAnnotation")
        val mutationId = MutationId(data.correlationId ?: error("correlationId missing"))
        DeviceInsuranceActivatedMessage(messageId, mutationId)
      }

      "UserGroupDataRefreshMessage" -> {
        val subscriberId = data.subscriberId ?: error("subscriberId missing")
        val typedSubscriberId = subscriberId.toSubscriberId(data.subscriberType ?: error("subscriberType missing"))
        // This follows the kid SIM branch: the subscriber fields are validated first, and then
        // only REFRESH gives a BundlingRefreshMessage.
        when (data.action) {
          "REFRESH" -> BundlingRefreshMessage(messageId, typedSubscriberId)
          else -> null
        }
      }
      "PushNotificationDataMessage" -> {
        // The action alone sets approved: AUTH_CARD_APPROVED gives true and AUTH_CARD_REFUSED
        // gives false. No subscriber or correlation id is read.
        when (data.action) {
          "AUTH_CARD_APPROVED" -> RegisteredCardMessage(messageId, approved = true)
          "AUTH_CARD_REFUSED" -> RegisteredCardMessage(messageId, approved = false)
          else -> null
        }
      }

      else -> null
    }
  }
}
