/*
 * Holds no UI state, since its state type is Unit. On setup it records the ATTEMPTS_EXCEEDED
 * checkpoint so the onboarding flow keeps that outcome. Both click handlers forward directly to
 * the controller.
 */
package sk.o2.radost.onboarding.facereco.attemptsexceeded

import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository

class AttemptsExceededViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    val onboardingFlowRepository: OnboardingFlowRepository,
    val controller: AttemptsExceededController
) : BaseViewModel<Unit>(
    initialState = Unit,
    dispatcherProvider = dispatcherProvider
) {

    override fun setup() {
        // The save runs in a coroutine launched in the base view model's scope, so setup returns
        // before the checkpoint is stored.
        scope.launch {
            onboardingFlowRepository.saveCheckpoint(OnboardingFlow.Checkpoint.ATTEMPTS_EXCEEDED)
        }
    }

    fun onAlternativeStartClick() {
        controller.showAlternativeStart()
    }

    fun onExitClick() {
        controller.exitScreen()
    }

}
