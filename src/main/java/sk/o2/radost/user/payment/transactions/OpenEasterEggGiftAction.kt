/*
 * Pushes the easter egg gift screen onto the parent controller's router with a fade transition.
 */
package sk.o2.radost.user.payment.transactions

import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry

internal class OpenEasterEggGiftAction(private val viewModel: PaymentTransactionsViewModel) : () -> Unit {

    override fun invoke() {
        val controller = viewModel.controller
        // Nothing happens when the parent controller or its router is null.
        controller.parentController
            ?.router
            ?.pushController(fadeTransaction(controller.controllerRegistry.provideEasterEggGiftController()))
    }
}
