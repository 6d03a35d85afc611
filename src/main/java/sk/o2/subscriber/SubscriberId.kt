/*
 * Subscriber id string that must contain a colon, with value equality and splitting into two
 * parts.
 */
package sk.o2.subscriber

import kotlinx.serialization.Serializable
import sk.o2.base.Id

@Serializable(with = SubscriberIdDefaultSerializer::class)
public class SubscriberId(override val value: String) : Id {
    init {
        require(value.contains(':')) { "Invalid subscriber id '$value'" }
    }

    public fun splitParts(): Pair<String, String> {
        // Destructuring keeps only the first two segments, so "a:b:c" gives ("a", "b"), and ":b"
        // gives ("", "b").
        val (customerId, userId) = value.split(':')
        return customerId to userId
    }

    override fun equals(other: Any?): Boolean =
        (other is SubscriberId) &&
            this.value == other.value

    override fun hashCode(): Int =
        value.hashCode()

    override fun toString(): String =
        value
}
