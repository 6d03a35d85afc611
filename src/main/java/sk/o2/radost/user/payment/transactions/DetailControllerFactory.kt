/*
 * Zero-argument factory that builds a new PaymentTransactionDetailDialogController on each call,
 * with a Bundle holding the payment id under the PAYMENT_ID key.
 */
package sk.o2.radost.user.payment.transactions

import android.os.Bundle
import sk.o2.base.android.putId
import sk.o2.radost.user.payment.PaymentTransactionId

internal class DetailControllerFactory(private val paymentId: String) :
    () -> PaymentTransactionDetailDialogController {
    override fun invoke() = PaymentTransactionDetailDialogController(
        Bundle().apply {
            putId("PAYMENT_ID", PaymentTransactionId(paymentId))
        }
    )
}
