/*
 * Keeps the verification-failure screen's state in step with the onboarding flow's stored state,
 * and passes back and retry taps on to that flow. setup starts a collector on the store, and each
 * click handler launches in the same scope. Retry records an analytics event before notifying the
 * flow.
 */
package sk.o2.verification

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import sk.o2.analytics.Analytics
import sk.o2.base.DispatcherProvider
import sk.o2.base.Quadruple
import sk.o2.base.ui.BaseViewModel
import sk.o2.radost.onboarding.OnboardingFlow

class VerificationFailViewModel(
    state: State,
    dispatcherProvider: DispatcherProvider,
    val onboardingFlow: OnboardingFlow,
    val analytics: Analytics,
) : BaseViewModel<VerificationFailViewModel.State>(state, dispatcherProvider) {

    /**
     * Each field is nullable because it copies a value that may be absent, or the whole store
     * state may be null.
     */
    data class State(
        val transactionId: String?,
        val documentFaceImagePath: String?,
        val detectedFaceImagePath: String?,
        val userName: String?,
    )

    override fun setup() {
        scope.launch {
            onboardingFlow.stateStore.observe()
                .map {
                    // A null store state turns all four values into null. Destructuring goes by
                    // position, so the capture name becomes userName, and reordering these entries
                    // would swap the fields.
                    Quadruple(
                        it?.transactionId,
                        it?.documentCaptureName,
                        it?.documentFaceImagePath,
                        it?.detectedFaceImagePath,
                    )
                }
                .distinctUntilChanged()
                .collect { (tid, userName, documentFaceImagePath, detectedFaceImagePath) ->
                    setState {
                        copy(
                            transactionId = tid,
                            documentFaceImagePath = documentFaceImagePath,
                            detectedFaceImagePath = detectedFaceImagePath,
                            userName = userName,
                        )
                    }
                }
        }
    }

    fun backClick() {
        scope.launch {
            onboardingFlow.faceConfirmedBackClicked()
        }
    }

    fun retryClick() {
        scope.launch {
            analytics.trackEvent("biometric_check") { put("result", "retry") }
            onboardingFlow.verificationRetryClicked()
        }
    }
}
