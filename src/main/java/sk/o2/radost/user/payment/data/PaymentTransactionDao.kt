package sk.o2.radost.user.payment.data

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.user.payment.db.PaymentTransactionQueries
import sk.o2.radost.user.payment.db.PaymentTransactionSyncTimestampQueries

/**
 * Holds the database queries for payment transactions and for their sync timestamp.
 */
@Inject
class PaymentTransactionDao(
    private val dispatcherProvider: DispatcherProvider,
    private val paymentTransactionQueries: PaymentTransactionQueries,
    private val paymentTransactionSyncTimestampQueries: PaymentTransactionSyncTimestampQueries,
)
