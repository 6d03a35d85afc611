/*
 * Hosts the face capture Compose screen and carries out the view model's navigation requests. It
 * builds the view model from the graph's factory with itself as the navigator, so the view model's
 * navigation calls land here. Back presses and exits go to the onboarding exit dialog rather than
 * leaving directly. Moving on to the liveness instructions or the attempts-exceeded screen
 * replaces the router's whole back stack with a fade transition.
 */
package sk.o2.radost.onboarding.facereco.facecapture

import androidx.compose.runtime.Composable
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.facereco.facecapture.FaceCaptureNavigator
import sk.o2.facereco.facecapture.FaceCaptureViewModel
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.systempermissions.CameraPermissionsDialogController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.facereco.attemptsexceeded.AttemptsExceededController
import sk.o2.radost.onboarding.facereco.livenesscheckinstructions.LivenessCheckInstructionsController
import kotlin.reflect.KClass

internal class FaceCaptureController :
    BaseComposeController<FaceCaptureControllerGraph, FaceCaptureViewModel>(), FaceCaptureNavigator {

    override val parentGraph: KClass<FaceCaptureControllerGraph>
        get() = FaceCaptureControllerGraph::class

    /**
     * Returning true tells the router the back press was handled, so the controller is not popped;
     * the exit dialog decides what happens next.
     */
    override fun handleBack(): Boolean {
        exit()
        return true
    }

    override fun createViewModel(graph: FaceCaptureControllerGraph): FaceCaptureViewModel {
        // Passing this controller as the navigator is what routes the view model's exit and open
        // calls to the overrides below.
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

    override fun exit() {
        // Dialogs are pushed under a fixed tag, here "exit", which is also what the camera
        // permission dialog below relies on.
        router.pushDialogOnce("exit") {
            controllerRegistry.provideOnboardingExitDialogController(OnboardingFlow.ExitVia.FACE_CAPTURE, null)
        }
    }

    override fun showCameraPermissionDeniedDialog() {
        router.pushDialogOnce("camera_permission_denied_dialog") { CameraPermissionsDialogController() }
    }

    /**
     * setRoot drops the capture screen from the back stack, so back cannot return to it.
     */
    override fun openLivenessCheckInstructions() = router.setRoot(fadeTransaction(LivenessCheckInstructionsController()))

    override fun openAttemptsExceeded() = router.setRoot(fadeTransaction(AttemptsExceededController()))
}
