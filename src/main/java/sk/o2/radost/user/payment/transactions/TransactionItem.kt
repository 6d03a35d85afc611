/*
 * Pairs a payment transaction with a tariff title, which may be null.
 */
package sk.o2.radost.user.payment.transactions

import sk.o2.radost.user.payment.PaymentTransaction

data class TransactionItem(
    val paymentTransaction: PaymentTransaction,
    val tariffTitle: String?
)
