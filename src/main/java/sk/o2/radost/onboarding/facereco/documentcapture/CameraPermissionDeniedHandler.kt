package sk.o2.radost.onboarding.facereco.documentcapture

import sk.o2.conductor.util.pushDialogOnce
import sk.o2.customer.db.StateReducer
import sk.o2.facereco.documentcapture.DocumentCaptureViewModel

internal class CameraPermissionDeniedHandler(private val viewModel: DocumentCaptureViewModel) :
    () -> Unit {
    override fun invoke() {
        // The state change is dispatched before the dialog is pushed, and the dialog is keyed by a
        // fixed tag.
        viewModel.dispatch(StateReducer(3))
        val controller = viewModel.controller
        controller.router.pushDialogOnce("camera_permission_denied_dialog", DocumentCaptureLambda(controller, 0))
    }
}
