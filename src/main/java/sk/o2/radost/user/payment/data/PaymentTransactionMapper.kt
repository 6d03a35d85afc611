package sk.o2.radost.user.payment.data

import sk.o2.hash.Base64Flags
import sk.o2.hash.encodeBase64
import sk.o2.hash.sha256
import sk.o2.radost.user.payment.PaymentTransaction
import sk.o2.radost.user.payment.PaymentTransactionId
import sk.o2.tariff.TariffId
import sk.o2.timestamp.TimestampParser

/**
 * A missing or null transaction list yields an empty list. The result is always sorted newest
 * first.
 */
fun PaymentTransactionMapper(remote: ApiTopUpTransactionResponse): List<PaymentTransaction> {
    return remote.topUpTransactions?.transactions
        ?.mapNotNull { transaction ->
            // Transactions of unknown types are skipped
            val type = when (transaction.type) {
                "ANNUALPAYMENT" -> PaymentTransaction.Type.REGULAR
                "RC" -> PaymentTransaction.Type.REGULAR
                "ROAMING" -> PaymentTransaction.Type.OVER_USAGE
                "OVERSPEND" -> PaymentTransaction.Type.OVER_USAGE
                else -> null
            }
            if (type != null) {
                // The id hashes the remote type, processedAt and amount. An ANNUALPAYMENT and an RC
                // entry both map to REGULAR, but keep distinct ids even if they share a time and
                // amount. The hash is URL-safe Base64 without padding.
                PaymentTransaction(
                    id = PaymentTransactionId(
                        encodeBase64(
                            sha256("${transaction.type}${transaction.processedDate}${transaction.amount}".encodeToByteArray()),
                            Base64Flags.NO_WRAP_NO_PADDING_URL_SAFE,
                        ).decodeToString()
                    ),
                    amount = transaction.amount,
                    originalAmount = transaction.tariffDetail?.originalPriceWithVat,
                    timestamp = TimestampParser.parse(transaction.processedDate).toInstant().toEpochMilli(),
                    hasDetail = transaction.hasDetail,
                    type = type,
                    tariffId = transaction.tariffDetail?.tariffId?.let(::TariffId),
                )
            } else {
                null
            }
        }
        ?.sortedByDescending { it.timestamp }
        ?: emptyList()
}
