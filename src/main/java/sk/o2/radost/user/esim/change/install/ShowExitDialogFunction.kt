/*
 * Close-button callback that pushes the exit dialog, tagged for pushDialogOnce, on the router of
 * the view model's controller.
 */
package sk.o2.radost.user.esim.change.install

import sk.o2.conductor.util.pushDialogOnce

internal class ShowExitDialogFunction(
    private val receiver: EsimChangeInstallViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        val controller = receiver.controller
        controller.router.pushDialogOnce(
            tag = "esim_change_exit_dialog",
            factory = EsimChangeInstallDialogFactory(controller, 0)
        )
    }
}
