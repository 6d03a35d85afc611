/*
 * Turns an incoming business push message into a stored BusinessMessage for a known subscriber.
 * When the push asks for it, a notification is also shown that opens the message through a deep
 * link. The subscriber lookup comes first: when it fails, nothing is stored or shown. Each stored
 * message gets a freshly generated id rather than reusing the push's message id, which serves only
 * as the logging tag.
 */
package sk.o2.businessmessages

import sk.o2.notifications.NotificationDisplayerImpl
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.BusinessPushMessage
import sk.o2.push.router.processor.PushMessageProcessor
import sk.o2.subscriber.SubscriberDao
import sk.o2.uuid.RealUuidGenerator

class BusinessMessagePushProcessor(
    private val subscriberDao: SubscriberDao,
    private val businessMessagesDao: BusinessMessagesDaoImpl,
    private val uuidGenerator: RealUuidGenerator,
    private val notificationDisplayer: NotificationDisplayerImpl,
    private val customUrlScheme: String,
    private val pushMessageLogger: PushMessageLoggerImpl
) : PushMessageProcessor<BusinessPushMessage> {

    override suspend fun process(msg: BusinessPushMessage): Boolean {
        val subscriberId = msg.subscriberId
        val tag = msg.messageId

        // For an unknown subscriber a warning is logged under the push's message id and false is
        // returned.
        val apiSubscriber = subscriberDao.getById(subscriberId)
        if (apiSubscriber == null) {
            pushMessageLogger.logWarning(tag, "Subscriber '${subscriberId}' not found.")
            return false
        }

        val messageId = BusinessMessage.Id(uuidGenerator.generate())

        // Category codes map to enum values, and any code not listed becomes UNKNOWN rather than
        // failing.
        val businessMessage = BusinessMessage(
            id = messageId,
            category = when (msg.category) {
                "EINVOICE" -> BusinessMessage.Category.INVOICE
                "PROVIDER_RA" -> BusinessMessage.Category.PROVIDER_RA
                "PAYMENT" -> BusinessMessage.Category.PAYMENT
                "CODE" -> BusinessMessage.Category.CODE
                "NEWS" -> BusinessMessage.Category.NEWS
                "ALERT" -> BusinessMessage.Category.ALERT
                "ORDER" -> BusinessMessage.Category.ORDER
                "USAGE" -> BusinessMessage.Category.USAGE
                "O2_SPOLU" -> BusinessMessage.Category.BUNDLING
                "SUBSCRIPTIONS" -> BusinessMessage.Category.SUBSCRIPTIONS
                "MODIFICATION" -> BusinessMessage.Category.MODIFICATION
                "CREDIT" -> BusinessMessage.Category.CREDIT
                else -> BusinessMessage.Category.UNKNOWN
            },
            title = msg.title,
            body = msg.body,
            timestamp = msg.timestamp,
            imageUrl = msg.link,
            actions = msg.actions?.mapNotNull { action ->
                // Unknown action types and actions without a target are dropped
                val type = when (action.type) {
                    "browser" -> BusinessMessage.Action.Type.BROWSER
                    "deeplink" -> BusinessMessage.Action.Type.DEEPLINK
                    else -> return@mapNotNull null
                }
                // An action with a null url is dropped. When no actions remain, or none were sent,
                // actions is null rather than an empty list.
                action.url?.let { url -> BusinessMessage.Action(type, action.title, url) }
            }?.takeIf { it.isNotEmpty() },
            seen = false
        )

        businessMessagesDao.insert(businessMessage, subscriberId)

        if (msg.showNotification) {
            val messageIdString = businessMessage.id.value
            // The notification id is derived from the message id string, so the same message
            // always maps to the same notification id.
            val notificationId = messageIdString.hashCode()
            // The scheme is prefixed exactly as given, so it has to end with its own separator
            // before deeplink is appended.
            val notificationActionUri = "${customUrlScheme}deeplink/business_message/$messageIdString"

            notificationDisplayer.show(
                title = businessMessage.title,
                id = notificationId,
                desc = businessMessage.body,
                url = notificationActionUri,
            )

            pushMessageLogger.logInfo(tag, "Business message notification shown.")
        }

        // True is returned whether or not a notification was shown.
        return true
    }
}
