/*
 * Private one-argument function over a payment transaction id with an empty body.
 */
package sk.o2.radost.user.payment.transactions

import sk.o2.radost.user.payment.PaymentTransactionId

private class PaymentTransactionsScreenLambda4 :
    Function1<PaymentTransactionId, Unit> {
    override fun invoke(p1: PaymentTransactionId) {}
}
