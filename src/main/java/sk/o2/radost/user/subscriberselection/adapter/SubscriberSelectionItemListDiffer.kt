/*
 * Fixes ListDiffer to SubscriberSelectionItem and passes the caller's comparison callback
 * unchanged to the base class.
 */
package sk.o2.radost.user.subscriberselection.adapter

import sk.o2.base.view.diff.ListDiffer
import sk.o2.radost.user.subscriberselection.SubscriberSelectionItem

class SubscriberSelectionItemListDiffer(callback: (SubscriberSelectionItem, SubscriberSelectionItem) -> Boolean) :
    ListDiffer<SubscriberSelectionItem>(callback)
