/*
 * Turns a denied camera permission into a failed capture on the same side, then pushes the
 * permission dialog under a fixed tag on the controller's router.
 */
package sk.o2.radost.onboarding.facereco.documentcapture

import sk.o2.conductor.util.pushDialogOnce
import sk.o2.facereco.documentcapture.DocumentCaptureViewModel

internal class CameraPermissionDeniedHandler(private val viewModel: DocumentCaptureViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.dispatch { state ->
            // Only a Capturing state becomes a failure, keeping its side.
            if (state is DocumentCaptureViewModel.State.Capturing) {
                DocumentCaptureViewModel.State.CapturingFailed(state.documentSide)
            } else {
                state
            }
        }
        // The cast throws if the view model's controller is of any other type.
        val controller = viewModel.controller as DocumentCaptureController
        controller.router.pushDialogOnce("camera_permission_denied_dialog", DocumentCaptureClickHandler(controller, 0))
    }
}
