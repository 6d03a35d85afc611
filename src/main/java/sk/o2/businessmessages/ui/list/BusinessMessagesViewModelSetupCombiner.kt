/*
 * Turns the subscriber, categories, messages and notification settings into the list content: the
 * items to show, the categories to offer and whether push is in use. A missing subscriber yields
 * an empty result, and a non-default subscriber gets only a notice item. For the default
 * subscriber a banner item picked by notification method comes first, then the messages grouped
 * under date headers in the order given.
 */
package sk.o2.businessmessages.ui.list

import java.time.LocalDate
import sk.o2.businessmessages.BusinessMessage
import sk.o2.businessmessages.BusinessMessage.Category
import sk.o2.businessmessages.BusinessNotificationMethod
import sk.o2.formatter.toLocalDateTime
import sk.o2.subscriber.LoadedSubscriber
import sk.o2.timestamp.zoneId

/** Builds the list items, the selected categories and whether push notifications are used. */
class BusinessMessagesViewModelSetupCombiner :
    (LoadedSubscriber?, Set<Category>, List<BusinessMessage>, BusinessNotificationMethod?, Boolean, Boolean) -> Triple<List<Item>, Set<Category>, Boolean> {
    override operator fun invoke(loadedSubscriber: LoadedSubscriber?, categories: Set<Category>, messages: List<BusinessMessage>, notificationMethod: BusinessNotificationMethod?, isL2NotificationsActivated: Boolean, arePushNotificationsEnabled: Boolean): Triple<List<Item>, Set<Category>, Boolean> {
            // No subscriber loaded: no items, no categories and no push.
            if (loadedSubscriber == null) {
                return Triple(emptyList(), emptySet(), false)
            }

            val items = mutableListOf<Item>()

            // Push counts only for the default subscriber with the PUSH method; SMS or null gives
            // false.
            val hasPushNotifications =
                loadedSubscriber.isDefualt &&
                        notificationMethod == BusinessNotificationMethod.PUSH

            // Non-default subscribers see one notice and no categories, and hasPushNotifications
            // is always false on this path.
            if (!loadedSubscriber.isDefualt) {
                items.add(NonDefaultSubscriberItem)
                return Triple(items, emptySet(), hasPushNotifications)
            }

            // A null method adds no banner.
            when (notificationMethod) {
                BusinessNotificationMethod.SMS -> {
                    items.add(
                        ActivatePushItem(
                            processing = isL2NotificationsActivated
                        )
                    )
                }
                BusinessNotificationMethod.PUSH -> {
                    // Warns only when push is chosen but system notifications are off.
                    if (!arePushNotificationsEnabled) {
                        items.add(SystemNotificationsDisabled)
                    }
                }
                else -> {}
            }

            // A date header precedes each run of messages from the same day
            var lastDate: LocalDate? = null
            messages.forEach {
                val date = it.timestamp.toLocalDateTime().toLocalDate()
                // Headers depend only on the previous message, so days 5, 5, 6 yield two headers
                // while unsorted days 5, 6, 5 yield three.
                if (lastDate == null || !date.isEqual(lastDate!!)) {

                    // The header time is midnight of that date in zoneId, as epoch milliseconds.
                    items.add(
                        DateItem(
                            timestamp = date.atStartOfDay(zoneId)
                                .toInstant()
                                .toEpochMilli()
                        )
                    )
                }
                items.add(MessageItem(it))
                lastDate = date
            }

            // Categories pass through unchanged for the default subscriber.
            return Triple(items, categories, hasPushNotifications)
        }
}
