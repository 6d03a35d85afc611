package sk.o2.radost.onboarding.facereco.livenesscheck

import sk.o2.conductor.util.pushDialogOnce
import sk.o2.customer.db.StateReducer
import sk.o2.facereco.livenesscheck.LivenessCheckViewModel

class LivenessCheckPermissionDenied(private val receiver: LivenessCheckViewModel) : Function0<Unit> {
    override fun invoke(): Unit {
        // State is reduced before the dialog is pushed; the tag prevents duplicate denial dialogs.
        receiver.updateState(StateReducer(18))
        val navigator = receiver.navigator
        navigator.router.pushDialogOnce(
            "camera_permission_denied_dialog",
            LivenessCheckDialogFactory(navigator, 1),
        )
    }
}
