/*
 * Turns the failure screen's button clicks into OnboardingFlow calls, each launched as a coroutine
 * in the view model's scope; the screen keeps no state beyond the single State object.
 */
package sk.o2.facecapture.ui.fail

import kotlinx.coroutines.launch
import sk.o2.base.DispatcherProvider
import sk.o2.base.ui.BaseViewModel
import sk.o2.radost.onboarding.OnboardingFlow

class FaceCaptureFailViewModel(
    dispatcherProvider: DispatcherProvider,
    val onboardingFlow: OnboardingFlow,
) : BaseViewModel<FaceCaptureFailViewModel.State>(FaceCaptureFailViewModel.State, dispatcherProvider) {

    object State

    override fun setup() {
    }

    fun retryClicked() {
        // Repeated taps launch one coroutine each, so the flow can receive the call more than
        // once.
        scope.launch {
            onboardingFlow.faceCaptureFailRetryClicked()
        }
    }

    fun backClicked() {
        scope.launch {
            onboardingFlow.faceCaptureBackClicked()
        }
    }
}
