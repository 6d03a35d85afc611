/*
 * Push message with an id and a target subscriber, and toString shows only the subscriber.
 */
package sk.o2.push.router.processor

import sk.o2.subscriber.SubscriberId

data class Bundling2RefreshMessage(val id: String, val subscriberId: SubscriberId) : PushMessage() {
    override fun toString(): String = "Bundling2RefreshMessage(subscriberId=$subscriberId)"
}
