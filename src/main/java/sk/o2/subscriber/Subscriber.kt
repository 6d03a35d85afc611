package sk.o2.subscriber

import sk.o2.customer.CustomerId
import sk.o2.msisdn.Msisdn

/**
 * One of the customer's phone numbers, as stored: [NotLoadedSubscriber] until its details are
 * fetched, a [LoadedSubscriber] after.
 */
public interface Subscriber {
    public val id: SubscriberId
    public val msisdn: Msisdn
    public val permissions: Set<SubscriberPermission>
    public val isSelected: Boolean
    public val isDefault: Boolean
    public val customerId: CustomerId

    /** False once the subscriber's contract has ended; one not loaded yet counts as active. */
    public fun isActive(): Boolean = true
}

/** A subscriber whose details (tariff, name, …) are stored too; the app defines what they are. */
public interface LoadedSubscriber : Subscriber

/** The subscriber id of a subscriber that the backend names by its id and number. */
public fun createSubscriberId(id: String, msisdn: String): SubscriberId = SubscriberId("$id:$msisdn")

/** A push message's subscriber (its id and second part, as the backend names them) as the app's id. */
public fun String.toSubscriberId(subscriberType: String): SubscriberId = createSubscriberId(this, subscriberType)
