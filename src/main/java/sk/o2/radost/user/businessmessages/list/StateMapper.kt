/*
 * Turns the combined screen inputs into list items, filter chips, an info card and a
 * settings-button flag. A missing or non-default subscriber short-circuits with empty lists, and
 * the default subscriber's messages are grouped by local date into a date header followed by that
 * day's message rows.
 */
package sk.o2.radost.user.businessmessages.list

import sk.o2.base.Quadruple
import sk.o2.businessmessages.BusinessMessage
import sk.o2.businessmessages.BusinessNotificationMethod
import sk.o2.formatter.toLocalDateTime
import sk.o2.radost.user.businessmessages.list.BusinessMessagesViewModel.State
import sk.o2.radost.user.subscriber.LoadedSubscriber
import sk.o2.timestamp.zoneId

/**
 * Maps the combined inputs to (items, filters, infoCard, isSettingsButtonVisible).
 */
fun StateMapper(
    subscriber: LoadedSubscriber?,
    observedCategories: Set<BusinessMessage.Category>,
    selectedCategories: List<BusinessMessage.Category>,
    messages: List<BusinessMessage>,
    notificationMethod: BusinessNotificationMethod?,
    isActivationInProgress: Boolean,
    systemPushNotificationsEnabled: Boolean,
): Quadruple<List<Item>, List<State.Chip>, State.InfoCard?, Boolean> {
    if (subscriber == null) {
        return Quadruple(emptyList(), emptyList(), null, false)
    }
    // Computed before the default check, yet it is false for any non-default subscriber because it
    // requires isDefault.
    val isSettingsButtonVisible =
        subscriber.isDefault && notificationMethod == BusinessNotificationMethod.PUSH
    if (!subscriber.isDefault) {
        return Quadruple(emptyList(), emptyList(), State.InfoCard.NonDefaultSubscriber, isSettingsButtonVisible)
    }
    // SMS users are offered push activation; push users get a warning only when system
    // notifications are off.
    val infoCard = when {
        notificationMethod == BusinessNotificationMethod.SMS -> State.InfoCard.ActivatePush(isProcessing = isActivationInProgress)
        notificationMethod == BusinessNotificationMethod.PUSH && !systemPushNotificationsEnabled -> State.InfoCard.SystemNotificationsDisabled
        else -> null
    }
    val items = messages.createFullItems()

    var selected = selectedCategories
    var filters: List<State.Chip> = emptyList()
    // With zero or one observed category no chips are built. Example: observed {A, B} with
    // selected [A, B] clears the selection, giving All selected and both category chips
    // unselected; that cleared selection then flows back through state into the messages query.
    if (observedCategories.size > 1) {
        // All categories selected is shown as "All"
        if (selected.containsAll(observedCategories)) {
            selected = emptyList()
        }
        filters = buildList(observedCategories.size + 1) {
            add(State.Chip.All(isSelected = selected.isEmpty()))
            for (category in observedCategories) {
                add(
                    State.Chip.CategoryChip(
                        category = category,
                        isSelected = category in selected
                    )
                )
            }
        }
    }
    return Quadruple(items, filters, infoCard, isSettingsButtonVisible)
}

/**
 * groupBy keeps days in the order their first message appears. Example: three messages on one day
 * give a DateItem then MessageItems with hasDivider true, true, false.
 */
private fun List<BusinessMessage>.createFullItems(): List<Item> = buildList {
    for ((date, messagesForDay) in this@createFullItems.groupBy { it.timestamp.toLocalDateTime().toLocalDate() }) {
        val lastIndex = messagesForDay.lastIndex
        add(
            DateItem(
                timestamp = date.atStartOfDay(zoneId).toInstant().toEpochMilli(),
            ),
        )
        messagesForDay.forEachIndexed { index, message ->
            add(
                MessageItem(message = message, hasDivider = index != lastIndex),
            )
        }
    }
}
