/*
 * A single payment record, either REGULAR or OVER_USAGE, optionally linked to a tariff and an
 * original amount.
 */
package sk.o2.radost.user.payment

import sk.o2.tariff.TariffId

data class PaymentTransaction(
    val id: PaymentTransactionId,
    val amount: Double,
    val originalAmount: Double?,
    val timestamp: Long,
    val hasDetail: Boolean,
    val type: Type,
    val tariffId: TariffId?,
) {
    enum class Type {
        REGULAR,
        OVER_USAGE,
    }
}
