/*
 * Result shape of a lookup by id: the same columns as PaymentTransaction, without subscriberId.
 */
package sk.o2.radost.user.payment.db

import sk.o2.tariff.TariffId

data class PaymentTransactionById(
    val id: String,
    val amount: Double,
    val originalAmount: Double?,
    val timestamp: Long,
    val hasDetail: Boolean,
    val type: sk.o2.radost.user.payment.PaymentTransaction.Type,
    val tariffId: TariffId?,
)
