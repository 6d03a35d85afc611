/*
 * Returns accumulated over-usage details for a chosen over-usage payment transaction, refreshing
 * them first when the stored copy is older than a configured TTL. Over-usage transactions are
 * sorted newest first, and the next older one supplies the period start. The cache key is
 * formatted from that start timestamp, the selected timestamp and the selected amount. The same
 * key drives the sync-timestamp lookup, the repository sync and the final read.
 */
package sk.o2.radost.user.overusagedetails

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrDefault
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.base.di.SubscriberScope
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import sk.o2.clock.toEpochMillis
import sk.o2.config.ConfigDao
import sk.o2.radost.user.payment.PaymentTransaction
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.subscriber.SubscriberId

@ContributesBinding(SubscriberScope::class)
@Inject
class OverUsageDetailsSyncerImpl(
    private val subscriberId: SubscriberId,
    private val overUsageDetailsDao: OverUsageDetailsDaoImpl,
    private val configDao: ConfigDao,
    private val paymentTransactionsRepository: PaymentTransactionsRepository,
    private val repository: OverUsageDetailsRepositoryImpl,
    private val clock: Clock
) : OverUsageDetailsSyncer {
    override suspend fun sync(selectedOverUsagePaymentTransactionId: OverUsagePaymentTransactionId): List<AccumulatedOverUsage> {
        // Only the first emitted snapshot is used; a null or empty list throws
        // IllegalStateException.
        val transactions = paymentTransactionsRepository.observeAllTransactions().firstOrNull()
        if (transactions.isNullOrEmpty()) {
            error("No payment transactions available.")
        }
        // Descending order puts the next older transaction at index + 1.
        val overUsagePaymentTransactions = transactions
            .filter { it.type == PaymentTransaction.Type.OVER_USAGE }
            .sortedByDescending { it.timestamp }
        val (currentTransactionData, previousTransactionData) =
            when {
                overUsagePaymentTransactions.isNotEmpty() -> {
                    val selectedTransaction = overUsagePaymentTransactions
                        .first { it.id == selectedOverUsagePaymentTransactionId }
                    val selectedTransactionIndex = overUsagePaymentTransactions.indexOf(selectedTransaction)
                    // With [t3, t2, t1] and t2 selected at index 1, the sublist is [t1] and the
                    // previous transaction is t1; selecting the oldest gives an empty sublist and
                    // null.
                    val previousTransaction =
                        overUsagePaymentTransactions.subList(selectedTransactionIndex + 1, overUsagePaymentTransactions.size)
                            .firstOrNull()

                    selectedTransaction to previousTransaction
                }
                else -> null to null
            }
        val requestedTransaction = checkNotNull(currentTransactionData) {
            "Selected over usage payment transaction not found."
        }
        // The value is null when there is no older over-usage transaction, and the key is still
        // formatted with that null.
        val requestedCeTimestamp = previousTransactionData?.timestamp
        val requestedOuTimestamp = requestedTransaction.timestamp
        val requestedTransactionOu = requestedTransaction.amount

        val ttl = configDao.get(OverUsageDetailTtlConfigKey)
        val lastSyncTimestamp = overUsageDetailsDao.queries.accumulatedOverUsageSyncTimestampById(
            id = OverUsageDetailsDaoImpl.formatCacheKey(requestedCeTimestamp, requestedOuTimestamp, requestedTransactionOu),
            subscriberId = subscriberId
        ).executeAsOneOrNull() ?: 0L
        // With no stored row the last sync counts as 0, so any current time beyond ttl triggers a
        // sync.
        val shouldSync = clock.toEpochMillis() > lastSyncTimestamp + ttl

        if (shouldSync) {
            repository.sync(requestedCeTimestamp, requestedOuTimestamp, requestedTransactionOu)
        }

        // A missing row yields an empty list; results are ordered by the declaration order of the
        // category enum.
        return repository.overUsageDetailsDao.queries.accumulatedOverUsageById(
            id = OverUsageDetailsDaoImpl.formatCacheKey(requestedCeTimestamp, requestedOuTimestamp, requestedTransactionOu),
            subscriberId = repository.subscriberId
        ).asFlow()
            .mapToOneOrDefault(emptyList(), Dispatchers.IO)
            .first()
            .sortedBy { it.category.ordinal }
    }
}
