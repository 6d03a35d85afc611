/*
 * Exposes the three SQLDelight query groups (payment transactions, their sync timestamps and
 * debts) through one Transacter, so callers can run them inside a shared transaction.
 */
package sk.o2.radost.user.paymentTransactions

import app.cash.sqldelight.Transacter
import sk.o2.radost.user.payment.db.DebtQueries
import sk.o2.radost.user.payment.db.PaymentTransactionQueries
import sk.o2.radost.user.payment.db.PaymentTransactionSyncTimestampQueries

public interface AppDatabase : Transacter {
    public companion object

    public val paymentTransactionQueries: PaymentTransactionQueries

    public val paymentTransactionSyncTimestampQueries: PaymentTransactionSyncTimestampQueries

    public val debtQueries: DebtQueries
}
