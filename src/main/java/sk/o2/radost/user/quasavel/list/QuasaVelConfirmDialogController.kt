package sk.o2.radost.user.quasavel.list

import sk.o2.radost.R
import sk.o2.radost.base.ui.SimpleDialogController

/** What the confirm sheet of the blocked-calls screen asks; its id is the dialog's button id. */
enum class ConfirmAction(val dialogId: Int) {
    ACTIVATE(1),
    DEACTIVATE(2),
}

/**
 * The sheet that confirms turning the call blocker on (then the role is requested) or off; the
 * answer goes to [controller]'s SimpleDialogController.Listener under the action's id.
 */
fun QuasaVelConfirmDialogController(controller: QuasaVelController, action: ConfirmAction) =
    when (action) {
        ConfirmAction.ACTIVATE -> SimpleDialogController<QuasaVelController>(
            id = action.dialogId,
            title = R.string.call_blocker_activate_confirm_title,
            message = R.string.call_blocker_activate_confirm_message,
            primaryButton = R.string.allow_call_blocker,
            targetController = controller,
        )
        ConfirmAction.DEACTIVATE -> SimpleDialogController<QuasaVelController>(
            id = action.dialogId,
            title = R.string.call_blocker_deactivate_confirm_title,
            message = R.string.call_blocker_deactivate_confirm_message,
            primaryButton = R.string.call_blocker_deactivate_confirm_button,
            targetController = controller,
        )
    }
