/*
 * On a camera permission denial, sets SegmentsGeneratingFailed, so a later retry restarts, and
 * then shows the permission denied dialog.
 */
package sk.o2.radost.onboarding.facereco.livenesscheck

import sk.o2.conductor.util.pushDialogOnce
import sk.o2.facereco.livenesscheck.LivenessCheckViewModel

class LivenessCheckPermissionDenied(private val receiver: LivenessCheckViewModel) : Function0<Unit> {
    override fun invoke(): Unit {
        receiver.reduce { LivenessCheckViewModel.State.SegmentsGeneratingFailed }
        // The cast holds only while the navigator is a LivenessCheckController, as createViewModel
        // sets it; any other navigator makes it throw ClassCastException.
        val navigator = receiver.navigator as LivenessCheckController
        navigator.router.pushDialogOnce(
            "camera_permission_denied_dialog",
            LivenessCheckExitCallback(navigator, 1),
        )
    }
}
