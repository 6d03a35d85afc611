package sk.o2.customer

import sk.o2.base.Id

/**
 * A customer's id, as the backend gives it.
 */
@JvmInline
value class CustomerId(override val value: String) : Id
