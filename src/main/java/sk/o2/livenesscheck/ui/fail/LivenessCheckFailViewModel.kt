/*
 * Keeps the current onboarding transaction id in its state and turns retry and back taps into
 * OnboardingFlow calls, each launched in the view model's scope.
 */
package sk.o2.livenesscheck.ui.fail

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.DispatcherProvider
import sk.o2.base.ui.BaseViewModel
import sk.o2.radost.onboarding.OnboardingFlow

class LivenessCheckFailViewModel(
    savedState: LivenessCheckFailViewModel.State,
    dispatcherProvider: DispatcherProvider,
    private val flow: OnboardingFlow,
) : BaseViewModel<LivenessCheckFailViewModel.State>(savedState, dispatcherProvider) {

    /**
     * Mirrors the flow state's transactionId into State, updating only when it changes; a null
     * flow state maps to a null id.
     */
    override fun setup() {
        scope.launch {
            flow.state
                .asFlow()
                .map { it?.transactionId }
                .distinctUntilChanged()
                .collect { transactionId -> setState { copy(transactionId = transactionId) } }
        }
    }

    fun retryClicked() {
        scope.launch { flow.livenessRetryClicked() }
    }

    fun backClicked() {
        scope.launch { flow.livenessBackClicked() }
    }

    /**
     * Holds only the transaction id, which is null when the flow state or its id is null.
     */
    data class State(
        val transactionId: String?,
    )
}
