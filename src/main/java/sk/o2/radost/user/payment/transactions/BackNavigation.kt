package sk.o2.radost.user.payment.transactions

import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.getControllerRegistry2

internal class BackNavigation(private val viewModel: PaymentTransactionsViewModel) : () -> Unit {

    override fun invoke() {
        val controller = viewModel.controller
        // If there is no parent controller or no router, this does nothing.
        controller.parentController
            ?.router
            ?.z(fadeTransaction(controller.getControllerRegistry2().z()))
    }
}
