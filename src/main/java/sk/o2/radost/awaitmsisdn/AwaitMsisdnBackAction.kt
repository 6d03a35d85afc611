package sk.o2.radost.awaitmsisdn

import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.getControllerRegistry

internal class AwaitMsisdnBackAction(
    private val receiver: AwaitMsisdnViewModel,
) : () -> Unit {
    /**
     * Builds a fade transaction to the registry's auth start controller class and hands it to the
     * router.
     */
    override fun invoke() {
        val controller = receiver.controller
        controller.router.z(fadeTransaction(controller.getControllerRegistry().authScreenStartControllerClass))
    }
}
