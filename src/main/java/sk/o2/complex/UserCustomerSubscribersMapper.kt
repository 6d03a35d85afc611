/*
 * Turns a fetched party into the stored user, the customer and the not-yet-loaded subscribers, all
 * tied to the same user and customer ids. It throws before building anything when the party has no
 * customer. ComplexRepositoryImpl stores the three results together in one transaction.
 */
package sk.o2.complex

import dev.zacsweers.metro.Inject
import sk.o2.customer.CustomerId
import sk.o2.customer.db.Customer
import sk.o2.msisdn.Msisdn
import sk.o2.party.ApiParty
import sk.o2.subscriber.NotLoadedSubscriber
import sk.o2.subscriber.Subscriber
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.createSubscriberId
import sk.o2.user.UserId
import sk.o2.user.db.User

/**
 * The user, customer and subscribers of a party, as stored; [selectedId] is marked selected.
 */
@Inject
class UserCustomerSubscribersMapper {
    operator fun invoke(party: ApiParty, selectedId: SubscriberId?): Triple<User, Customer, List<Subscriber>> {
        val apiCustomer = party.customer ?: throw CustomerMissingException()
        val userId = UserId(party.user.id)
        val customerId = CustomerId(apiCustomer.id)
        val user = User(
            id = userId,
            username = party.user.username,
            authenticatedVia = party.user.authenticatedVia,
            roles = party.user.roles,
            trustedDeviceUuid = party.user.trustedDeviceUuid,
        )
        // hasMultipleSubscribers counts the party's subscribers: one subscriber gives false, two
        // or more give true.
        val customer = Customer(
            id = customerId,
            segment = apiCustomer.segment,
            hasMultipleSubscribers = party.subscribers.size > 1,
            userId = userId,
        )
        val subscribers = party.subscribers.map {
            val id = createSubscriberId(it.id, it.msisdn)
            // A subscriber is marked selected only when its created id equals selectedId, so a
            // null selectedId leaves every subscriber unselected.
            NotLoadedSubscriber(
                id = id,
                msisdn = Msisdn(it.msisdn),
                permissions = it.permissions,
                isSelected = id == selectedId,
                isDefault = it.isDefault,
                customerId = customerId,
            )
        }
        return Triple(user, customer, subscribers)
    }
}
