/*
 * One list row: subscriber id, contact and tariff names, and a selection flag.
 */
package sk.o2.radost.user.subscriberselection

import sk.o2.subscriber.SubscriberId

data class SubscriberSelectionItem(
  val id: SubscriberId,
  val contactName: String,
  val tariffName: String,
  val selected: Boolean
)
