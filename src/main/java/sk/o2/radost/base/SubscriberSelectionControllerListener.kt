/*
 * Callback that receives the SubscriberId once a subscriber has been selected.
 */
package sk.o2.radost.base

import sk.o2.subscriber.SubscriberId

interface SubscriberSelectionControllerListener {
    fun onSubscriberSelected(subscriberId: SubscriberId)
}
