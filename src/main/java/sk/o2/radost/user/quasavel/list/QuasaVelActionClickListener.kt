/*
 * Turns a click into one of three dialogs on the controller's router, chosen by action. Action 0
 * opens the info detail sheet, 1 asks to confirm activation, and any other value asks to confirm
 * deactivation.
 */
package sk.o2.radost.user.quasavel.list

import android.view.View
import sk.o2.conductor.util.pushDialogOnce

class QuasaVelActionClickListener(
    val controller: QuasaVelController,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // Each branch passes its own tag constant, so the three dialogs are told apart by tag.
            0 -> controller.router.pushDialogOnce(TAG_INFO) {
                QuasaVelInfoDetailDialogController()
            }

            // Both confirm dialogs receive the same list controller and differ only in their
            // ConfirmAction.
            1 -> controller.router.pushDialogOnce(TAG_ACTIVATE_CONFIRM) {
                QuasaVelConfirmDialogController(controller, ConfirmAction.ACTIVATE)
            }

            else -> controller.router.pushDialogOnce(TAG_DEACTIVATE_CONFIRM) {
                QuasaVelConfirmDialogController(controller, ConfirmAction.DEACTIVATE)
            }
        }
    }

    companion object {
        private const val TAG_INFO = "info_detail_dialog"
        private const val TAG_ACTIVATE_CONFIRM = "activate_confirm_dialog"
        private const val TAG_DEACTIVATE_CONFIRM = "deactivate_confirm_dialog"
    }
}
