/*
 * Declares a suspending signal for when the selected subscriber is deleted.
 */
package sk.o2.subscriber.selection

/**
 * @see SelectedSubscriberDeletedNotifierImpl
 */
interface SelectedSubscriberDeletedNotifier {
  suspend fun notifyDeleted()
}
