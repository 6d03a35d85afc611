package sk.o2.radost.purchase.simorderselection

import sk.o2.conductor.util.pushDialogOnce

internal class ESimInfoAction(
    private val viewModel: SimOrderSelectionViewModel,
) : () -> Unit {
    override fun invoke() {
        val controller = viewModel.simOrderSelectionController
        // Opens the info dialog straight on the controller's router, tagged "esim_info". No view
        // model call or analytics event is made.
        controller.router.pushDialogOnce("esim_info", SimOrderSelectionDialogProvider(controller))
    }
}
