/*
 * Maps the combined inputs into one screen state, with one item per subscriber in input order. The
 * JvmName annotation fixes the name of the generated JVM class.
 */
@file:JvmName("SubscriberSelectionViewModelKt")

package sk.o2.radost.user.subscriberselection

import sk.o2.formatter.formatted
import sk.o2.msisdn.Msisdn
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.user.subscriber.LoadedSubscriber
import sk.o2.subscriber.NotLoadedSubscriber
import sk.o2.subscriber.Subscriber

/**
 * Worked case: if a subscriber's msisdn is missing from names, the formatted msisdn is used as its
 * contact name. A LoadedSubscriber whose tariff id matches a RadostTariff shows that tariff's
 * title, and otherwise its own tariff name. A NotLoadedSubscriber gets an empty tariff name, and
 * any other Subscriber type throws IllegalStateException.
 */
internal fun SubscriberSelectionStateMapper(subscribers: List<Subscriber>,
    tariffs: List<RadostTariff>, names: Map<Msisdn, String>,
    shouldShowPermissionButton: Boolean): SubscriberSelectionViewModel.State {
  return SubscriberSelectionViewModel.State(
    items = subscribers.map { subscriber ->
      SubscriberSelectionItem(
        id = subscriber.id,
        contactName = names[subscriber.msisdn] ?: subscriber.msisdn.formatted,
        tariffName = when (subscriber) {
          // Prefer the name from the tariff list, fall back to the subscriber's own tariff name
          is LoadedSubscriber -> tariffs.firstOrNull { it.tariffId == subscriber.tariff.id }?.title
            ?: subscriber.tariff.name
          is NotLoadedSubscriber -> ""
          else -> throw IllegalStateException("Should never happen")
        },
        selected = subscriber.isSelected
      )
    },
    showPermissionButton = shouldShowPermissionButton
  )
}
