package sk.o2.radost.user.payment.data

import sk.o2.radost.user.payment.PaymentTransaction
import sk.o2.radost.user.payment.PaymentTransactionId
import sk.o2.tariff.TariffId

// Maps a row of the payment transaction table to the domain model.
internal fun mapper(
    id: String,
    amount: Double,
    balance: Double?,
    createdAt: Long,
    isSuccessful: Boolean,
    type: PaymentTransaction.Type,
    tariffId: TariffId?,
): PaymentTransaction = PaymentTransaction(
    PaymentTransactionId(id),
    amount,
    balance,
    createdAt,
    isSuccessful,
    type,
    tariffId
)
