/*
 * Holds one customer row (id, optional segment, multiple-subscriber flag, owning user id) and the
 * column adapters for its typed values.
 */
package sk.o2.customer.db

import app.cash.sqldelight.EnumColumnAdapter
import sk.o2.customer.CustomerId
import sk.o2.customer.CustomerSegment
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.user.UserId

data class Customer(
    val id: CustomerId,
    val segment: CustomerSegment?,
    val hasMultipleSubscribers: Boolean,
    val userId: UserId,
) {
    /**
     * Groups the three adapters so a query class can take them as one argument.
     */
    class Adapter(
        val segmentAdapter: EnumColumnAdapter<CustomerSegment>,
        val idAdapter: IdColumnAdapter<CustomerId>,
        val ownerIdAdapter: IdColumnAdapter<UserId>,
    )
}
