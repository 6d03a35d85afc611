/*
 * Shows the eSIM information dialog over the selection controller, which it reaches through the
 * view model, when invoked.
 */
package sk.o2.radost.purchase.simorderselection

import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.base.ui.SimpleDialogController

internal class ESimInfoAction(
    private val viewModel: SimOrderSelectionViewModel,
) : () -> Unit {
    override fun invoke() {
        val controller = viewModel.simOrderSelectionController
        // The "esim_info" tag is what pushDialogOnce receives to identify this dialog.
        controller.router.pushDialogOnce("esim_info") {
            // The controller goes in last and implements SimpleDialogController.Listener, whose
            // primary and secondary callbacks launch changeAddress and eSimClicked there.
            SimpleDialogController<SimOrderSelectionController>(0, R.string.simorderselection_esim_info_title, R.string.simorderselection_esim_info_message, R.string.simorderselection_esim_info_primary, R.string.simorderselection_esim_info_secondary, false, controller)
        }
    }
}
