package sk.o2.subscriber.selection

import sk.o2.subscriber.SubscriberId

/**
 * Switches the logged-in customer's current subscriber: [selectSubscriber] loads it when needed and
 * swaps in its subscriber graph; [deleteSubscriber] resets the graph of a subscriber the backend
 * reports gone.
 */
interface SubscriberSelectionRepository {
    suspend fun selectSubscriber(id: SubscriberId)

    suspend fun deleteSubscriber(id: SubscriberId)
}
