package sk.o2.radost.user.ratedevents

import java.time.Instant
import java.time.ZoneId
import sk.o2.base.Signal
import sk.o2.base.Success

/**
 * The screen's list: the events (newest first) under one [DateItem] per day; the last event of a
 * day has no divider. Other signals pass through unchanged.
 */
fun ItemsMapper(eventsSignal: Signal<List<EventItem>>, showContactsPermissionContainer: Boolean): Items {
    val items: Signal<List<Item>> = when (eventsSignal) {
        is Success -> Success(
            eventsSignal.value
                .groupBy { Instant.ofEpochMilli(it.timestamp).atZone(ZoneId.systemDefault()).toLocalDate() }
                .values
                .flatMap { dayEvents ->
                    listOf(DateItem(dayEvents.first().timestamp)) +
                        dayEvents.mapIndexed { index, event -> event.copy(hasDivider = index < dayEvents.lastIndex) }
                }
        )
        else -> eventsSignal
    }
    return Items(showContactsPermissionContainer, items)
}
