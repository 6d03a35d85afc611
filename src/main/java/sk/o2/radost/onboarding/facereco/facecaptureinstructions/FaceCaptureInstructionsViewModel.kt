/*
 * Drives the screen shown before face capture in onboarding, keeping a State of the privacy policy
 * URL and a processing flag that is changed only through reduce. setup records this screen as the
 * onboarding checkpoint and mirrors the URL repository's flow into State. continueClicked runs the
 * approval for the given id as a signal stream, sets the flag while it runs, then either makes
 * face capture the router root or shows an error dialog.
 */
package sk.o2.radost.onboarding.facereco.facecaptureinstructions

import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.base.utils.DefaultErrorDetailsMapperImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.facereco.facecapture.FaceCaptureController
import sk.o2.radost.url.UrlsRepositoryImpl
import sk.o2.url.Url

class FaceCaptureInstructionsViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    val onboardingFlowRepository: OnboardingFlowRepository,
    val urlsRepository: UrlsRepositoryImpl,
    val controllerIntentHelper: ControllerIntentHelper,
    val faceCaptureApprover: FaceCaptureApprover,
    val controller: FaceCaptureInstructionsController,
) : BaseViewModel<FaceCaptureInstructionsViewModel.State>(State(), dispatcherProvider) {

    /**
     * privacyPolicyUrl stays null until the repository flow first emits.
     */
    data class State(
        val privacyPolicyUrl: Url? = null,
        val isProcessing: Boolean = false
    )

    override fun setup() {
        /**
         * Launched on its own, so saving the checkpoint neither waits for nor delays the URL
         * collection below.
         */
        scope.launch { onboardingFlowRepository.saveCheckpoint(OnboardingFlow.Checkpoint.FACE_CAPTURE_INSTRUCTIONS) }
        scope.launch {
            // Each emitted URL replaces the one in State for as long as scope keeps collecting.
            urlsRepository.privacyPolicyUrl.collect { privacyPolicyUrl ->
                reduce { it.copy(privacyPolicyUrl = privacyPolicyUrl) }
            }
        }
    }

    fun continueClicked(approvalId: String) {
        scope.launch {
            signalOf { faceCaptureApprover.approve(approvalId) }.collect { signal ->
                when (signal) {
                    // Uninitialized counts as busy too, so the flag is set from the stream's first
                    // signal.
                    Loading, Uninitialized -> reduce { it.copy(isProcessing = true) }
                    is Success<*> -> {
                        reduce { it.copy(isProcessing = false) }
                        // setRoot replaces the back stack, so going back does not return to these
                        // instructions.
                        controller.router.setRoot(fadeTransaction(FaceCaptureController()))
                    }
                    is Fail -> {
                        reduce { it.copy(isProcessing = false) }
                        val error = DefaultErrorDetailsMapperImpl().toErrorDetails(signal.throwable)
                        controller.router.pushDialogOnce(
                            "error_dialog",
                            { DefaultErrorDialogController(error) }
                        )
                    }
                }
            }
        }
    }
}
