/*
 * Stateless view model (its state type is Unit) whose only work is recording the onboarding
 * checkpoint; it also exposes the controller for the click actions.
 */
package sk.o2.radost.onboarding.facereco.livenesscheckinstructions

import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository

class LivenessCheckInstructionsViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    val onboardingFlowRepository: OnboardingFlowRepository,
    val controller: LivenessCheckInstructionsController
) : BaseViewModel<Unit>(Unit, dispatcherProvider) {
    override fun setup() {
        // Launched asynchronously, so setup returns before the checkpoint is written.
        scope.launch {
            onboardingFlowRepository.saveCheckpoint(OnboardingFlow.Checkpoint.LIVENESS_CHECK_INSTRUCTIONS)
        }
    }
}
