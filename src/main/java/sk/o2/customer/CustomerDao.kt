/*
 * CustomerDaoImpl reads and writes the single customer row through CustomerQueries. It offers a
 * one-off read, a flow that queries again on each change to the customer table, and a save.
 */
package sk.o2.customer

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import sk.o2.customer.db.Customer
import sk.o2.customer.db.CustomerQueries
import sk.o2.dispatcherprovider.DispatcherProvider

/** The logged-in user's customer, kept in the database; none while logged out. */
interface CustomerDao {
    fun getCustomer(): Customer?

    fun observeCustomer(): Flow<Customer?>

    fun save(customer: Customer)
}

@ContributesBinding(AppScope::class)
@Inject
class CustomerDaoImpl(
    private val queries: CustomerQueries,
    private val dispatcherProvider: DispatcherProvider,
) : CustomerDao {
    /**
     * Runs on the caller's thread and returns null when the table is empty.
     */
    override fun getCustomer(): Customer? = queries.customer().executeAsOneOrNull()

    /**
     * Emits null whenever the table is empty, for example after deleteAll.
     */
    override fun observeCustomer(): Flow<Customer?> = queries.customer().asFlow().mapToOneOrNull(dispatcherProvider.io)

    /**
     * insertOrReplace keeps the table at one row and deletes any other customer's row.
     */
    override fun save(customer: Customer) = queries.insertOrReplace(customer)
}
