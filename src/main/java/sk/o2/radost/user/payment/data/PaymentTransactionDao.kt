/*
 * Caches a subscriber's payment transactions together with the time they were last synced. Reads
 * are Flows on the IO dispatcher that re-emit when the tables change; the list is sorted in memory
 * by timestamp, newest first. A sync deletes the subscriber's rows, inserts the new ones and
 * records the sync time inside one database transaction. Observers therefore only see the old list
 * or the new list, never a partial one, and the stored timestamp always belongs to the stored
 * rows. lastSyncTimestamp reads that time back.
 */
package sk.o2.radost.user.payment.data

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.user.payment.PaymentTransaction
import sk.o2.radost.user.payment.db.PaymentTransactionQueries
import sk.o2.radost.user.payment.db.PaymentTransactionSyncTimestampQueries
import sk.o2.subscriber.SubscriberId

@Inject
class PaymentTransactionDao(
    private val dispatcherProvider: DispatcherProvider,
    private val paymentTransactionQueries: PaymentTransactionQueries,
    private val paymentTransactionSyncTimestampQueries: PaymentTransactionSyncTimestampQueries,
) {
    /** The subscriber's transactions, newest first. */
    fun paymentTransactions(subscriberId: SubscriberId): Flow<List<PaymentTransaction>> =
        paymentTransactionQueries.paymentTransactions(subscriberId, ::mapper).asFlow()
            .mapToList(dispatcherProvider.io)
            .map { transactions -> transactions.sortedByDescending { it.timestamp } }

    /**
     * Emits null while no transaction with this id is stored for the subscriber.
     */
    fun paymentTransactionById(id: String, subscriberId: SubscriberId): Flow<PaymentTransaction?> =
        paymentTransactionQueries.paymentTransactionById(id, subscriberId, ::mapper).asFlow()
            .mapToOneOrNull(dispatcherProvider.io)

    /** Replaces the subscriber's stored transactions with [paymentTransactions], synced at [syncedAt]. */
    suspend fun deleteAllAndInsertPaymentTransactions(
        subscriberId: SubscriberId,
        paymentTransactions: List<PaymentTransaction>,
        syncedAt: Long,
    ) = withContext(dispatcherProvider.io) {
        // If any insert throws, the transaction rolls back, so the previous list and the previous
        // sync timestamp both stay in place.
        paymentTransactionQueries.transaction {
            paymentTransactionQueries.deleteAll(subscriberId)
            // An empty list still counts as a sync: the subscriber ends with no rows and syncedAt
            // is recorded.
            paymentTransactions.forEach {
                paymentTransactionQueries.insert(
                    it.id.value, it.amount, it.originalAmount, it.timestamp, it.hasDetail, it.type, it.tariffId, subscriberId,
                )
            }
            paymentTransactionSyncTimestampQueries.replace(syncedAt, subscriberId)
        }
    }

    /**
     * Returns null until the first deleteAllAndInsertPaymentTransactions call has completed for
     * this subscriber.
     */
    suspend fun lastSyncTimestamp(subscriberId: SubscriberId): Long? = withContext(dispatcherProvider.io) {
        paymentTransactionSyncTimestampQueries.syncTimestamp(subscriberId).executeAsOneOrNull()
    }
}
