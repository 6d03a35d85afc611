package sk.o2.radost.user.overusagedetails

import sk.o2.radost.user.payment.PaymentTransactionId

/** An over-usage payment is a payment transaction of type OVER_USAGE; it has no id of its own. */
typealias OverUsagePaymentTransactionId = PaymentTransactionId

/**
 * The accumulated over-usage charges that one over-usage payment paid (the payment detail).
 */
interface OverUsageDetailsSyncer {
    suspend fun sync(selectedOverUsagePaymentTransactionId: OverUsagePaymentTransactionId): List<AccumulatedOverUsage>
}
