/*
 * Runs the onboarding screen that explains face capture. It copies the onboarding flow's
 * transaction id and personal number, plus the consent URL, into State. On the action button it
 * asks the repository to approve biometrics, then tells the flow either to advance or that the
 * fetch failed. setup starts two collectors; each click handler launches a coroutine that reports
 * its outcome to the flow.
 */
package sk.o2.facecapture.ui.instructions

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.DispatcherProvider
import sk.o2.base.NotOk
import sk.o2.base.Signal
import sk.o2.base.ext.runCatchingResult
import sk.o2.base.ui.BaseViewModel
import sk.o2.facecapture.data.FaceCaptureRepository
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.url.UrlsRepositoryImpl
import sk.o2.url.Url

internal class FaceCaptureInstructionsViewModel(
    state: State,
    dispatcherProvider: DispatcherProvider,
    val onboardingFlow: OnboardingFlow,
    private val faceCaptureRepository: FaceCaptureRepository,
    private val urlsRepository: UrlsRepositoryImpl,
    private val controllerIntentHelper: ControllerIntentHelper,
    private val analytics: Analytics
) : BaseViewModel<FaceCaptureInstructionsViewModel.State>(state, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            onboardingFlow.state
                .map { it?.transactionId to it?.personalNumber }
                .distinctUntilChanged()
                .collect {
                    setState { copy(transactionId = it.first, personalNumber = it.second) }
                }
        }
        scope.launch {
            urlsRepository.consentUrl.collect {
                setState { copy(consentUrl = it) }
            }
        }
    }

    fun actionButtonClick(transactionId: String, personalNumber: String) {
        scope.launch {
            val asyncResult = runCatchingResult {
                faceCaptureRepository.approveBiometric(transactionId, personalNumber)
            }
            // A failure is passed to the flow without tracking an analytics event; only success
            // records "face_consent" before advancing.
            if (asyncResult is NotOk) {
                onboardingFlow.faceCaptureFetchFailed(asyncResult.exception)
            } else {
                analytics.trackEvent("face_consent") {
                    param("result", "success")
                }
                onboardingFlow.faceCaptureInstructionsActionClicked()
            }
        }
    }

    fun backClicked() {
        scope.launch {
            onboardingFlow.faceCaptureInstructionsBackClicked()
        }
    }

    data class State(
        val transactionId: String?,
        val personalNumber: String?,
        val consentUrl: Url?,
        val biometricConsentSignal: Signal<*>
    )
}
