/*
 * Runs the liveness step of onboarding: it uploads captured face frames and, after a successful
 * liveness result, runs a biometric check, reporting each outcome to the onboarding flow. setup
 * must run first, because it copies the flow's transaction id and the face-recognition config into
 * State, and later steps read both with requireNotNull. A successful biometric check does not
 * finish the step directly. It posts a TRANSACTION_FINISHED result to the OCR manager, and the
 * second collector in setup turns that signal into livenessConfirmed or livenessBiometryFailed.
 * When a response says no further call is allowed, the logouter is called before the flow hears
 * that attempts are exceeded.
 */
package sk.o2.livenesscheck.ui

import com.bribetra.android.dot.face.livenesscheck.liveness.SegmentPhoto
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.o2.analytics.Analytics
import sk.o2.base.DispatcherProvider
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Ok
import sk.o2.base.NotOk
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ui.BaseViewModel
import sk.o2.base.ext.asSignalFlow
import sk.o2.base.ext.safeCall
import sk.o2.base.ext.suspendFlow
import sk.o2.livenesscheck.data.BiometricCheck
import sk.o2.livenesscheck.data.LivenessCheckData
import sk.o2.livenesscheck.data.LivenessCheckRepository
import sk.o2.ocr.data.FaceRecoConfig
import sk.o2.ocr.data.FaceRecoConfigRepository
import sk.o2.ocr.data.OcrManager
import sk.o2.ocr.data.OcrResult
import sk.o2.radost.auth.FaceRecoLogoutArgs
import sk.o2.radost.auth.OnboardingLogouter
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.compress
import sk.o2.radost.onboarding.resize

class LivenessCheckViewModel(
    state: State,
    dispatcherProvider: DispatcherProvider,
    private val onboardingLogouter: OnboardingLogouter,
    private val ocrManager: OcrManager,
    private val livenessCheckRepository: LivenessCheckRepository,
    private val faceRecoConfigRepository: FaceRecoConfigRepository,
    private val onboardingFlow: OnboardingFlow,
    private val analytics: Analytics,
) : BaseViewModel<State>(state, dispatcherProvider) {

    /**
     * transactionId and faceRecoConfig stay null until both flows in setup have emitted, since
     * combine waits for a first value from each. Code in this class only ever sets loading to
     * true.
     */
    data class State(
        val transactionId: String?,
        val faceRecoConfig: FaceRecoConfig?,
        val loading: Boolean?,
    ) {
        // dotInitialized and path are always false and null
        override fun toString(): String =
            "State(transactionId=$transactionId, faceRecoConfig=$faceRecoConfig, dotInitialized=false, path=null, loading=$loading)"
    }

    override fun setup() {
        scope.launch {
            // A null onboarding state maps to a null transactionId. distinctUntilChanged drops
            // repeated ids, so only a new id or a new config rewrites State.
            onboardingFlow.stateSource.observeState()
                .map { it?.transactionId }
                .distinctUntilChanged()
                .combine(faceRecoConfigRepository.observeConfig()) { transactionId, faceRecoConfig ->
                    transactionId to faceRecoConfig
                }
                .collect { (transactionId, faceRecoConfig) ->
                    setState { copy(transactionId = transactionId, faceRecoConfig = faceRecoConfig) }
                }
        }

        scope.launch {
            // A missing TRANSACTION_FINISHED entry maps to Uninitialized and falls through to
            // Unit. distinctUntilChanged stops an unchanged signal from reaching the flow twice.
            ocrManager.state
                .map { it.signals[OcrResult.Step.TRANSACTION_FINISHED] ?: Uninitialized }
                .distinctUntilChanged()
                .collect { signal ->
                    when (signal) {
                        is Fail -> onboardingFlow.livenessBiometryFailed(signal.error)
                        is Success -> onboardingFlow.livenessConfirmed()
                        else -> Unit
                    }
                }
        }
    }

    fun backClicked() {
        scope.launch { onboardingFlow.livenessBackClicked() }
    }

    fun cameraFailed() {
        scope.launch { onboardingFlow.livenessCameraFailed() }
    }

    fun livenessCheckFailed() {
        scope.launch { onboardingFlow.livenessFailedLocally() }
    }

    fun livenessCheckDone(
        sessionId: String,
        images: List<SegmentPhoto>,
    ) {
        scope.launch {
            // The frames are converted on the default dispatcher, off the scope's dispatcher,
            // before uploadFrames is called. The when below handles only Ok and NotOk.
            val result = safeCall {
                livenessCheckRepository.uploadFrames(
                    sessionId,
                    withContext(dispatcherProvider.default) { preProcessImage(images) },
                )
            }
            when (result) {
                is Ok -> {
                    val livenessCheck = result.value
                    // This check comes before the status check, so even a SUCCESS status leads to
                    // logout and livenessAttemptsExceeded when no further call is allowed.
                    if (!livenessCheck.anotherCallAllowed) {
                        onboardingLogouter.logout(
                            FaceRecoLogoutArgs(
                                transactionId = requireNotNull(state.value.transactionId),
                                step = FaceRecoLogoutArgs.Step.LIVENESS_CHECK,
                                startedStart = FaceRecoLogoutArgs.AbortReason.USER,
                                endReason = FaceRecoLogoutArgs.AbortReason.ATTEMPTS_EXCEEDED,
                            )
                        )
                        onboardingFlow.livenessAttemptsExceeded()
                        return@launch
                    }

                    when (livenessCheck.status) {
                        LivenessCheckData.Status.SUCCESS -> {
                            analytics.trackEvent("liveness_check") {
                                param("result", "success")
                            }
                            // loading is raised before the biometric check starts, and the check's
                            // own Loading signal is ignored. The check runs in its own coroutine,
                            // so this upload coroutine can finish.
                            setState { copy(loading = true) }
                            scope.launch {
                                biometricCheck()
                            }
                        }

                        else -> {
                            onboardingFlow.livenessFailed()
                        }
                    }
                }

                is NotOk -> {
                    onboardingFlow.livenessFetchFailed(result.exception)
                }
            }
        }
    }

    private suspend fun biometricCheck() {
        // Loading the check path needs a transactionId in State and throws if setup has not yet
        // provided one. Success goes on to the response handler, and Fail goes to
        // livenessBiometryFailed.
        suspendFlow { livenessCheckRepository.loadCheckPath(requireNotNull(state.value.transactionId)) }
            .asSignalFlow(showLoading = true)
            .collect { signal ->
                when (signal) {
                    is Loading -> Unit

                    is Success -> handleBiometricCheckResponse(signal.value)

                    is Fail -> onboardingFlow.livenessBiometryFailed(signal.error)

                    else -> Unit
                }
            }
    }

    private suspend fun handleBiometricCheckResponse(biometricCheck: BiometricCheck) {
        // This follows the same rule as the upload response, but the logout is recorded at
        // BIOMETRIC_CHECK with ERROR and a null endReason.
        if (!biometricCheck.anotherCallAllowed) {
            onboardingLogouter.logout(
                FaceRecoLogoutArgs(
                    transactionId = requireNotNull(state.value.transactionId),
                    step = FaceRecoLogoutArgs.Step.BIOMETRIC_CHECK,
                    startedStart = FaceRecoLogoutArgs.AbortReason.ERROR,
                    endReason = null,
                )
            )
            onboardingFlow.livenessBiometryExceeded()
            return
        }

        when (biometricCheck.status) {
            BiometricCheck.Status.SUCCESS -> {
                analytics.trackEvent("biometric_check") {
                    param("result", "success")
                }
                // The result is built from the current transactionId with status FINISHED. Its
                // step, TRANSACTION_FINISHED, is the key that setup's second collector reads.
                val signalState = OcrResult(
                    transactionId = requireNotNull(state.value.transactionId),
                    step = OcrResult.Step.TRANSACTION_FINISHED,
                    status = OcrResult.AbortReason.FINISHED,
                    abortReason = null,
                )

                // The step completes through the OCR manager's signal, not through a direct
                // onboardingFlow call, so only setup's collector calls livenessConfirmed.
                ocrManager.onOcrResult(signalState)
            }

            else -> onboardingFlow.biometryFailed()
        }
    }

    /**
     * Each photo becomes one byte array, in the same order, and an empty list gives an empty list.
     * Every image is resized to the config's selfiePhotoMaxHeight and compressed at
     * selfiePhotoQuality. A null faceRecoConfig throws.
     */
    private fun preProcessImage(images: List<SegmentPhoto>): List<ByteArray> =
        images.map {
            it.photo.toBitmap()
                .resize(requireNotNull(state.value.faceRecoConfig).selfiePhotoMaxHeight)
                .compress(requireNotNull(state.value.faceRecoConfig).selfiePhotoQuality)
        }
}
