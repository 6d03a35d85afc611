/*
 * Runs the SQL of the debt table over a SqlDriver: a read of one subscriber's debt, a lookup of
 * the subscriber owning a sent payment mutation, and writes that insert, update, delete or reset
 * rows. Every value crossing the driver goes through debtAdapter to encode or decode ids, enums
 * and JSON. Each write calls notifyQueries with the table name "debt" after executing, even when
 * no row changed, and both query classes listen on that same name, so an observed Query runs again
 * after any write. No method opens a transaction itself; callers group writes, as
 * SaveDebtTransaction does.
 */
package sk.o2.radost.user.payment.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.payment.DebtId
import sk.o2.subscriber.SubscriberId

class DebtQueries(
    driver: SqlDriver,
    val debtAdapter: Debt.Adapter,
) : TransacterImpl(driver) {
    /**
     * Columns read with !! (id, amount, otherAmount, suspended, otherAmountLevel, payment state,
     * subscriberId) must be non-NULL in the table, or decoding throws. The timestamps, details,
     * mutation id and annualAmount come through as null. Cursor indexes must follow the SELECT
     * column order in DebtQuery.
     */
    fun <T : Any> debt(
        subscriberId: SubscriberId,
        mapper: (
            id: DebtId,
            amount: Double,
            otherAmount: Double,
            suspended: Boolean,
            otherAmountLevel: sk.o2.radost.user.payment.Debt.OtherAmountLevel,
            lastOverUsagePaymentTimestamp: Long?,
            otherAmountComputedTimestamp: Long?,
            details: List<sk.o2.radost.user.payment.Debt.Detail>?,
            payment_mutationState: DbMutationState,
            payment_mutationId: MutationId?,
            payment_mutationTimestamp: Long?,
            subscriberId: SubscriberId,
            annualAmount: Double?,
        ) -> T,
    ): Query<T> =
        DebtQuery(subscriberId) { cursor ->
            mapper(
                debtAdapter.idAdapter.decode(cursor.getString(0)!!),
                cursor.getDouble(1)!!,
                cursor.getDouble(2)!!,
                cursor.getBoolean(3)!!,
                debtAdapter.otherAmountLevelAdapter.decode(cursor.getString(4)!!),
                cursor.getLong(5),
                cursor.getLong(6),
                cursor.getString(7)?.let { debtAdapter.detailsAdapter.decode(it) },
                debtAdapter.paymentMutationStateAdapter.decode(cursor.getString(8)!!),
                cursor.getString(9)?.let { debtAdapter.mutationIdAdapter.decode(it) },
                cursor.getLong(10),
                debtAdapter.subscriberIdAdapter.decode(cursor.getString(11)!!),
                cursor.getDouble(12),
            )
        }

    /**
     * With executeAsOneOrNull, this yields null when the subscriber has no row.
     */
    fun debt(subscriberId: SubscriberId): Query<Debt> =
        debt(
            subscriberId = subscriberId,
            mapper = DebtFactory(),
        )

    /**
     * Returns only the owning subscriberId. The SENT-state filter and the null handling live in
     * DebtByMutationIdQuery.
     */
    fun debtByMutationId(mutationId: MutationId?): Query<SubscriberId> =
        DebtByMutationIdQuery(mutationId) { cursor ->
            debtAdapter.subscriberIdAdapter.decode(cursor.getString(0)!!)
        }

    /**
     * Removes all rows of the subscriber, not only one, and has no effect when none exist. The
     * same identifier is passed to notifyQueries.
     */
    fun deleteDebt(subscriberId: SubscriberId) {
        driver.execute(-1495473554, "DELETE FROM debt WHERE subscriberId=?", 1) {
            bindString(0, debtAdapter.subscriberIdAdapter.encode(subscriberId))
        }
        notifyQueries(-1495473554) { emit ->
            emit("debt")
        }
    }

    fun insertDebt(
        id: DebtId,
        amount: Double,
        otherAmount: Double,
        suspended: Boolean,
        otherAmountLevel: sk.o2.radost.user.payment.Debt.OtherAmountLevel,
        lastOverUsagePaymentTimestamp: Long?,
        otherAmountComputedTimestamp: Long?,
        payment_mutationState: DbMutationState,
        payment_mutationId: MutationId?,
        payment_mutationTimestamp: Long?,
        subscriberId: SubscriberId,
        annualAmount: Double?,
    ) {
        // The details column starts empty (bound NULL); they are fetched on demand.
        val binder = DebtInsertBinder(
            this, id, amount, otherAmount, suspended, otherAmountLevel, lastOverUsagePaymentTimestamp,
            otherAmountComputedTimestamp, payment_mutationState, payment_mutationId, payment_mutationTimestamp,
            subscriberId, annualAmount,
        )
        // Thirteen parameters are bound to match the column list, which includes details, although
        // insertDebt takes no details argument.
        driver.execute(
            1_812_470_001,
            "INSERT INTO debt(id, amount, otherAmount, suspended, otherAmountLevel, lastOverUsagePaymentTimestamp, otherAmountComputedTimestamp, details, payment_mutationState, payment_mutationId, payment_mutationTimestamp, subscriberId, annualAmount) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            13,
        ) { binder(this) }
        notifyQueries(1_812_470_001) { emit -> emit("debt") }
    }

    /**
     * Changes only the three mutation columns of the row matching both id and subscriberId; if no
     * row matches, nothing changes but listeners are still notified.
     */
    fun updateMutationState(
        payment_mutationState: DbMutationState,
        payment_mutationId: MutationId?,
        payment_mutationTimestamp: Long?,
        id: DebtId,
        subscriberId: SubscriberId,
    ) {
        val binder = DebtMutationBinder(this, payment_mutationState, payment_mutationId, payment_mutationTimestamp, id, subscriberId)
        driver.execute(
            1_812_470_002,
            "UPDATE debt SET payment_mutationState=?, payment_mutationId=?, payment_mutationTimestamp=? WHERE id=? AND subscriberId=?",
            5,
        ) { binder(this) }
        notifyQueries(1_812_470_002) { emit -> emit("debt") }
    }

    /**
     * Passing null details binds NULL and clears the stored list; the other columns stay as they
     * are.
     */
    fun updateDetails(details: List<sk.o2.radost.user.payment.Debt.Detail>?, id: DebtId, subscriberId: SubscriberId) {
        driver.execute(1_812_470_003, "UPDATE debt SET details=? WHERE id=? AND subscriberId=?", 3) {
            bindString(0, details?.let { debtAdapter.detailsAdapter.encode(it) })
            bindString(1, debtAdapter.idAdapter.encode(id))
            bindString(2, debtAdapter.subscriberIdAdapter.encode(subscriberId))
        }
        notifyQueries(1_812_470_003) { emit -> emit("debt") }
    }

    /** Puts a payment left in [from] (e.g. SENDING when the app was stopped mid-call) back to NONE. */
    fun resetPaymentMutationState(from: DbMutationState, subscriberId: SubscriberId) {
        // Example: with from = SENDING, every SENDING row of the subscriber becomes NONE with NULL
        // mutation id and timestamp; rows in other states are left alone.
        driver.execute(
            1_812_470_004,
            "UPDATE debt SET payment_mutationState=?, payment_mutationId=NULL, payment_mutationTimestamp=NULL WHERE payment_mutationState=? AND subscriberId=?",
            3,
        ) {
            bindString(0, debtAdapter.paymentMutationStateAdapter.encode(DbMutationState.NONE))
            bindString(1, debtAdapter.paymentMutationStateAdapter.encode(from))
            bindString(2, debtAdapter.subscriberIdAdapter.encode(subscriberId))
        }
        notifyQueries(1_812_470_004) { emit -> emit("debt") }
    }

    fun updateDebt(
        amount: Double,
        otherAmount: Double,
        annualAmount: Double?,
        suspended: Boolean,
        otherAmountLevel: sk.o2.radost.user.payment.Debt.OtherAmountLevel,
        lastOverUsagePaymentTimestamp: Long?,
        otherAmountComputedTimestamp: Long?,
        payment_mutationState: DbMutationState,
        payment_mutationId: MutationId?,
        payment_mutationTimestamp: Long?,
        id: DebtId,
        subscriberId: SubscriberId,
    ) {
        // Bind indexes follow the placeholder order of the SQL, which matches this method's
        // parameter order. id and subscriberId fill the WHERE clause, and details is not updated.
        driver.execute(
            738973324,
            "UPDATE debt SET amount=?, otherAmount=?, annualAmount=?, suspended=?, otherAmountLevel=?, lastOverUsagePaymentTimestamp=?,\notherAmountComputedTimestamp=?, payment_mutationState=?, payment_mutationId=?, payment_mutationTimestamp=? WHERE id=? AND subscriberId=?",
            12,
        ) {
            bindDouble(0, amount)
            bindDouble(1, otherAmount)
            // A null annualAmount binds NULL, which the nullable read at column 12 accepts.
            bindDouble(2, annualAmount)
            bindBoolean(3, suspended)
            bindString(4, debtAdapter.otherAmountLevelAdapter.encode(otherAmountLevel))
            bindLong(5, lastOverUsagePaymentTimestamp)
            bindLong(6, otherAmountComputedTimestamp)
            bindString(7, debtAdapter.paymentMutationStateAdapter.encode(payment_mutationState))
            bindString(8, payment_mutationId?.let { debtAdapter.mutationIdAdapter.encode(it) })
            bindLong(9, payment_mutationTimestamp)
            bindString(10, debtAdapter.idAdapter.encode(id))
            bindString(11, debtAdapter.subscriberIdAdapter.encode(subscriberId))
        }
        notifyQueries(738973324) { emit ->
            emit("debt")
        }
    }

    /**
     * A listener registered on "debt" is woken by every notifyQueries("debt") from the writes
     * above.
     */
    private inner class DebtQuery<out T : Any>(
        val subscriberId: SubscriberId,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("debt", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("debt", listener = listener)
        }

        /**
         * Without ORDER BY, LIMIT 1 returns an arbitrary one of several rows sharing the
         * subscriberId; the writes in SaveDebtTransaction keep it to one row.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = -1785454045,
                sql = """
                    |SELECT
                    |    id, amount, otherAmount, suspended, otherAmountLevel, lastOverUsagePaymentTimestamp, otherAmountComputedTimestamp,
                    |    details, payment_mutationState, payment_mutationId, payment_mutationTimestamp, subscriberId, annualAmount
                    |FROM debt
                    |WHERE subscriberId=?
                    |LIMIT 1
                    """
                    .trimMargin(),
                mapper = mapper,
                parameters = 1,
            ) {
                bindString(0, debtAdapter.subscriberIdAdapter.encode(subscriberId))
            }

        override fun toString(): String = "Debt.sq:debt"
    }

    /**
     * Restricts the lookup to payments already in the state held by state; rows in any other state
     * never match.
     */
    private inner class DebtByMutationIdQuery<out T : Any>(
        val mutationId: MutationId?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        private val state = DbMutationState.SENT

        override fun addListener(listener: Query.Listener) {
            driver.addListener("debt", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("debt", listener = listener)
        }

        /**
         * The SQL text depends on whether mutationId is null, so identifier is null instead of one
         * fixed value. Example: null gives "payment_mutationId IS ?" with NULL bound, which
         * matches NULL columns, whereas "= NULL" would never be true.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
            return driver.executeQuery(
                identifier = null,
                sql = "SELECT subscriberId FROM debt WHERE payment_mutationState=? AND payment_mutationId" +
                    (if (mutationId == null) " IS " else "=") + "? LIMIT 1",
                mapper = mapper,
                parameters = 2,
            ) {
                bindString(0, debtAdapter.paymentMutationStateAdapter.encode(state))
                bindString(1, mutationId?.let { debtAdapter.mutationIdAdapter.encode(it) })
            }
        }

        override fun toString(): String = "Debt.sq:debtByMutationId"
    }
}
