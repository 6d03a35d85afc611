package sk.o2.radost.onboarding.facereco.facecapture

import androidx.compose.runtime.Composable
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.facereco.facecapture.FaceCaptureNavigator
import sk.o2.facereco.facecapture.FaceCaptureViewModel
import sk.o2.radost.base.ui.compose.BaseComposeController
import kotlin.reflect.KClass

internal class FaceCaptureController :
    BaseComposeController<FaceCaptureControllerGraph, FaceCaptureViewModel>(), FaceCaptureNavigator {

    override val parentGraph: KClass<FaceCaptureControllerGraph>
        get() = FaceCaptureControllerGraph::class

    /**
     * Returning true consumes back, so the screen is never popped directly.
     */
    override fun handleBack(): Boolean {
        exit()
        return true
    }

    override fun createViewModel(graph: FaceCaptureControllerGraph): FaceCaptureViewModel {
        // This controller is passed as the navigator the view model calls for exit and permission
        // dialogs.
        return graph.faceCaptureViewModelFactory.create(this)
    }

    @Composable
    override fun composeContent(viewModel: FaceCaptureViewModel) {
        renderScreen(viewModel)
    }

    @Composable
    fun renderScreen(model: FaceCaptureViewModel) {
        FaceCaptureScreen(model)
    }

    /**
     * Back goes through the same confirmation dialog, so leaving capture always needs the user to
     * confirm it.
     */
    override fun exit() {
        router.pushDialogOnce("exit") { FaceCaptureExitDialog(this) }
    }

    override fun showCameraPermissionDeniedDialog() {
        router.pushDialogOnce("camera_permission_denied_dialog") { CameraPermissionDeniedDialog(this) }
    }
}
