/*
 * Backs AppDatabase with a single SqlDriver. TransacterImpl supplies transactions over that
 * driver, and each query property hands the same driver to its query class.
 */
package sk.o2.radost.user.paymentTransactions.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import sk.o2.radost.user.payment.db.DebtQueries
import sk.o2.radost.user.payment.db.PaymentTransactionQueries
import sk.o2.radost.user.payment.db.PaymentTransactionSyncTimestampQueries
import sk.o2.radost.user.paymentTransactions.AppDatabase

private class AppDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), AppDatabase {
    /**
     * This is a getter, not a stored value, so every read builds a new PaymentTransactionQueries
     * on the shared driver; the other two properties work the same way.
     */
    override val paymentTransactionQueries: PaymentTransactionQueries
        get() = PaymentTransactionQueries(driver)

    override val paymentTransactionSyncTimestampQueries: PaymentTransactionSyncTimestampQueries
        get() = PaymentTransactionSyncTimestampQueries(driver)

    override val debtQueries: DebtQueries
        get() = DebtQueries(driver)

    /**
     * Schema reports version 1. Its create and migrate run nothing on the driver and return
     * QueryResult.Unit immediately, so no tables are created or changed through it.
     */
    public class Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long
            get() = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> = QueryResult.Unit

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
