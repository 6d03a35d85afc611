/*
 * Builds a Customer from four values in declaration order; as a function type it can be passed
 * wherever a function of that shape is expected.
 */
package sk.o2.customer.db

import sk.o2.customer.CustomerId
import sk.o2.customer.CustomerSegment
import sk.o2.user.UserId

internal class CustomerFactory : (CustomerId, CustomerSegment?, Boolean, UserId) -> Customer {
    override fun invoke(id: CustomerId, segment: CustomerSegment?, hasMultipleSubscribers: Boolean, userId: UserId) = Customer(
        id = id,
        segment = segment,
        hasMultipleSubscribers = hasMultipleSubscribers,
        userId = userId,
    )
}
