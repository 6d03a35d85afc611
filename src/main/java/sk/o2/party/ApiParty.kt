package sk.o2.party

import kotlinx.serialization.Serializable
import sk.o2.customer.CustomerSegment
import sk.o2.subscriber.SubscriberPermission

/**
 * The logged-in user's party: the user, the customer they act for, and the customer's
 * subscribers (one of them the default).
 */
@Serializable
data class ApiParty(
    val user: User,
    val customer: Customer?,
    val subscribers: List<Subscriber>,
) {
    @Serializable
    data class User(
        val id: String,
        val username: String,
        val authenticatedVia: String? = null,
        val roles: Set<String> = emptySet(),
        val trustedDeviceUuid: String? = null,
    )

    @Serializable
    data class Customer(
        val id: String,
        val segment: CustomerSegment? = null,
    )

    @Serializable
    data class Subscriber(
        val id: String,
        val msisdn: String,
        val isDefault: Boolean,
        val permissions: Set<SubscriberPermission> = emptySet(),
    )
}
