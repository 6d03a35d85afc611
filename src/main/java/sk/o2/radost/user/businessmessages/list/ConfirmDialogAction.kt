/*
 * Opens the confirmation dialog through the parent controller's router, tagged "confirm"; if there
 * is no parent controller or router, nothing happens.
 */
package sk.o2.radost.user.businessmessages.list

import sk.o2.conductor.DialogController
import sk.o2.conductor.util.pushDialogOnce

internal class ConfirmDialogAction(private val receiver: BusinessMessagesViewModel) : () -> Unit {
    override fun invoke() {
        val controller = receiver.controller
        controller.parentController?.router?.pushDialogOnce("confirm", BusinessMessagesDialogFactory(0, controller) as () -> DialogController)
    }
}
