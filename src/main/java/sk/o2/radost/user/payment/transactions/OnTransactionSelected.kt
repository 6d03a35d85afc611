/*
 * Opens the payment detail dialog for a chosen transaction through the parent controller's router.
 */
package sk.o2.radost.user.payment.transactions

import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.user.payment.PaymentTransactionId

internal class OnTransactionSelected(private val viewModel: PaymentTransactionsViewModel) :
    (PaymentTransactionId) -> Unit {

    override fun invoke(id: PaymentTransactionId) {
        // Nothing opens when the parent or its router is null, and the factory gets only the id's
        // raw value.
        viewModel.controller.parentController
            ?.router
            ?.pushDialogOnce("paymentDetail", DetailControllerFactory(id.value))
    }
}
