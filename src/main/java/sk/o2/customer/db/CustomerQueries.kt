/*
 * Queries over the customer table, which holds at most one row. insertOrReplace deletes rows with
 * other ids, updates the matching row in place and inserts only when nothing was updated. It then
 * notifies the customer table's listeners, which is the table the customer() query registers
 * under.
 */
package sk.o2.customer.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import sk.o2.customer.CustomerId
import sk.o2.customer.CustomerSegment
import sk.o2.user.UserId

/**
 * The customer table: the logged-in user's one customer.
 */
class CustomerQueries(
    driver: SqlDriver,
    private val customerAdapter: Customer.Adapter,
) : TransacterImpl(driver) {
    fun customer(): Query<Customer> = customer(CustomerFactory())

    /**
     * hasMultipleSubscribers is stored as an integer and reads as true only when it is 1; segment
     * may be null.
     */
    fun <T : Any> customer(mapper: (id: CustomerId, segment: CustomerSegment?, hasMultipleSubscribers: Boolean, userId: UserId) -> T): Query<T> =
        Query(-1186234901, arrayOf("customer"), driver, "Customer.sq", "customer",
            "SELECT id, segment, hasMultipleSubscribers, userId FROM customer LIMIT 1") { cursor ->
            mapper(
                customerAdapter.idAdapter.decode(cursor.getString(0)!!),
                cursor.getString(1)?.let(customerAdapter.segmentAdapter::decode),
                cursor.getLong(2)!! == 1L,
                customerAdapter.ownerIdAdapter.decode(cursor.getString(3)!!),
            )
        }

    /**
     * Keeps one row: the same customer's row is updated in place, so its subscribers (and their
     * data) stay; only another customer's row is deleted.
     */
    fun insertOrReplace(customer: Customer) {
        val id = customerAdapter.idAdapter.encode(customer.id)
        // Removing every row of another customer first leaves at most this customer's row.
        driver.execute(-1186234904, "DELETE FROM customer WHERE id <> ?", 1) { bindString(0, id) }
        // value is the number of rows changed: 1 if this customer's row already existed, 0 if not.
        val updated = driver.execute(-1186234905,
            "UPDATE customer SET segment = ?, hasMultipleSubscribers = ?, userId = ? WHERE id = ?", 4) {
            bindString(0, customer.segment?.let(customerAdapter.segmentAdapter::encode))
            bindLong(1, if (customer.hasMultipleSubscribers) 1L else 0L)
            bindString(2, customerAdapter.ownerIdAdapter.encode(customer.userId))
            bindString(3, id)
        }.value
        // Zero updated rows means the customer is new, so it is inserted.
        if (updated == 0L) driver.execute(-1186234902,
            "INSERT INTO customer(id, segment, hasMultipleSubscribers, userId) VALUES (?, ?, ?, ?)", 4) {
            bindString(0, id)
            bindString(1, customer.segment?.let(customerAdapter.segmentAdapter::encode))
            bindLong(2, if (customer.hasMultipleSubscribers) 1L else 0L)
            bindString(3, customerAdapter.ownerIdAdapter.encode(customer.userId))
        }
        // One notification covers both the update path and the insert path, so observers query
        // again after either one.
        notifyQueries(-1186234902) { emit -> emit("customer") }
    }

    fun deleteAll() {
        // Clears the customer; customer() queries then find no row.
        driver.execute(-1186234903, "DELETE FROM customer", 0)
        notifyQueries(-1186234903) { emit -> emit("customer") }
    }
}
