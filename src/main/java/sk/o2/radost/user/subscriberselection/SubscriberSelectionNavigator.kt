/*
 * A marker type with no members, implemented by SubscriberSelectionController.
 */
package sk.o2.radost.user.subscriberselection

interface SubscriberSelectionNavigator
