/*
 * Mirrors the onboarding transaction id and the face recognition config into view state, and turns
 * the user's instruction actions into onboarding steps. setup starts two collectors in the view
 * model scope. agreeClicked reads the config from state when a result arrives, so a config not yet
 * emitted falls back to defaults. The agree result branches by status into continuing with the
 * path, logging out, or reporting a failure.
 */
package sk.o2.livenesscheck.ui.instructions

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.DispatcherProvider
import sk.o2.base.Fail
import sk.o2.base.Success
import sk.o2.base.ext.asSignalFlow
import sk.o2.base.ext.suspendSignal
import sk.o2.base.ui.BaseViewModel
import sk.o2.livenesscheck.data.LivenessCheckPath
import sk.o2.livenesscheck.data.LivenessCheckRepository
import sk.o2.ocr.data.FaceRecoConfig
import sk.o2.ocr.data.FaceRecoConfigRepository
import sk.o2.radost.auth.OnboardingLogouter
import sk.o2.radost.onboarding.OnboardingFlow

internal class LivenessCheckInstructionsViewModel(
    state: State,
    dispatcherProvider: DispatcherProvider,
    private val onboardingLogouter: OnboardingLogouter,
    private val livenessCheckRepository: LivenessCheckRepository,
    private val faceRecoConfigRepository: FaceRecoConfigRepository,
    private val onboardingFlow: OnboardingFlow,
) : BaseViewModel<LivenessCheckInstructionsViewModel.State>(state, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            // A null onboarding state maps to a null transactionId, and distinctUntilChanged skips
            // state writes when the id repeats.
            onboardingFlow.stateHolder.observeState()
                .map { it?.transactionId }
                .distinctUntilChanged()
                .collect { transactionId ->
                    setState {
                        copy(transactionId = transactionId)
                    }
                }
        }

        scope.launch {
            // Each emitted config overwrites the stored one, with no deduplication.
            faceRecoConfigRepository
                .observeConfig()
                .collect { config ->
                    setState {
                        copy(faceRecoConfig = config)
                    }
                }
        }
    }

    fun agreeClicked(transactionId: String) {
        scope.launch {
            // Results arrive as signals; only Success and Fail are acted on, and any other signal
            // falls into the empty branch.
            suspendSignal {
                livenessCheckRepository.abortCheck(transactionId)
            }.asSignalFlow(assumeNoData = true).collect { signal ->
                when (signal) {
                    is Success -> {
                        val livenessCheckPath = signal.a
                        when (livenessCheckPath.status) {
                            LivenessCheckPath.Status.SUCCESS -> {
                                // Missing values become an empty path, an empty transition and a
                                // duration of 0, so a still-null config sends ("", 0).
                                onboardingFlow.livenessCheckInstructionsActionClicked(
                                    livenessCheckPath.path ?: emptyList(),
                                    state.value.faceRecoConfig?.livenessTransition ?: "",
                                    state.value.faceRecoConfig?.livenessDuration ?: 0
                                )
                            }
                            LivenessCheckPath.Status.ATTEMPTS_EXCEEDED -> {
                                // Logout runs before the attempts-exceeded step is signalled.
                                onboardingLogouter.logout(null)
                                onboardingFlow.livenessCheckInstructionsAttemptsExceeded()
                            }
                            LivenessCheckPath.Status.ERROR-> {
                                // ERROR reports with no cause, unlike the Fail branch, which
                                // passes its payload; other statuses do nothing.
                                onboardingFlow.livenessFetchPathFailed(null)
                            }
                            else -> {
                            }
                        }
                    }
                    is Fail -> onboardingFlow.livenessFetchPathFailed(signal.a)
                    else -> {
                    }
                }
            }
        }
    }

    fun backClicked() {
        scope.launch {
            onboardingFlow.livenessBackClicked()
        }
    }

    fun cancelClicked() {
        scope.launch {
            onboardingFlow.livenessCheckInstructionsCancelClicked()
        }
    }

    /**
     * Both fields are nullable, and agreeClicked handles a null faceRecoConfig by using defaults.
     */
    internal data class State(
        val transactionId: String?,
        val faceRecoConfig: FaceRecoConfig?,
    )
}
