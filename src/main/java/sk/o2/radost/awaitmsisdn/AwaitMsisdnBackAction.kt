package sk.o2.radost.awaitmsisdn

import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry

internal class AwaitMsisdnBackAction(
    private val receiver: AwaitMsisdnViewModel,
) : () -> Unit {
    /**
     * Builds a fade transaction to the registry's start screen (the intro) and hands it to the
     * router.
     */
    override fun invoke() {
        val controller = receiver.controller
        controller.router.pushController(fadeTransaction(controller.controllerRegistry.provideIntroController()))
    }
}
