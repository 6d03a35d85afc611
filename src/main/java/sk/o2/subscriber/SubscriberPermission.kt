package sk.o2.subscriber

import kotlinx.serialization.Serializable

/**
 * What the logged-in user may do with a subscriber; stored with it as a JSON set.
 */
@Serializable
public enum class SubscriberPermission {
    /** Sees the subscriber's data (usage, tariff, services). */
    READ,

    /** Changes the subscriber's tariff and services, pays for it. */
    WRITE,
}
