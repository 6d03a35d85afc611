/*
 * Pushes the registry's easter egg gift controller with a fade transition onto the parent
 * controller's router, skipping the push when parent or router is null.
 */
package sk.o2.radost.user.roaming.intro

import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry

class RoamingIntroRegistryAction(private val receiver: RoamingIntroViewModel) : () -> Unit {
    override fun invoke() {
        val controller = receiver.controller
        controller.parentController?.router?.pushController(
            fadeTransaction(controller.controllerRegistry.provideEasterEggGiftController())
        )
    }
}
