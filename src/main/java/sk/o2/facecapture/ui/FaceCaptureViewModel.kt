/*
 * Runs the face-capture onboarding step: it copies the onboarding transaction id and
 * face-recognition config into its state, and turns a captured face into calls on the onboarding
 * flow. A captured face is compressed off the main thread and sent for face detection. When the
 * detection result allows it, a biometric check follows at once. The outcome is mapped to a
 * success, failure or attempts-exceeded path, and each path reports a scan result on the Dynatrace
 * action opened in setup and closed in clear. A successful biometric check posts a finished result
 * to the OCR manager, whose signal is watched in setup.
 */
package sk.o2.facecapture.ui

import com.bribetra.android.dot.face.facemodel.DetectedFace
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.o2.analytics.Analytics
import sk.o2.base.DispatcherProvider
import sk.o2.base.Fail
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.safeCall
import sk.o2.base.ext.sharedIn
import sk.o2.base.ui.BaseViewModel
import sk.o2.dynatrace.Dynatrace
import sk.o2.dynatrace.DynatraceUserAction
import sk.o2.facecapture.data.FaceCaptureRepository
import sk.o2.facecapture.data.model.BiometricCheck
import sk.o2.facecapture.data.model.FaceDetected
import sk.o2.ocr.data.FaceRecoConfig
import sk.o2.ocr.data.FaceRecoConfigRepository
import sk.o2.ocr.data.OcrManager
import sk.o2.ocr.data.OcrResult
import sk.o2.radost.auth.FaceRecoLogoutArgs
import sk.o2.radost.auth.OnboardingLogouter
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.compressToJpeg
import sk.o2.radost.onboarding.resizeToMaxHeight

class FaceCaptureViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProvider,
    private val onboardingLogouter: OnboardingLogouter,
    private val ocrManager: OcrManager,
    private val faceCaptureRepository: FaceCaptureRepository,
    private val faceRecoConfigRepository: FaceRecoConfigRepository,
    private val onboardingFlow: OnboardingFlow,
    private val dynatrace: Dynatrace,
    private val analytics: Analytics,
) : BaseViewModel<State>(initialState, dispatcherProvider) {

    /**
     * transactionId stays null until the onboarding state holds one; the logout paths and the
     * biometric success path read it through checkNotNull, so they throw IllegalStateException if
     * it is still null.
     */
    data class State(
        val transactionId: String?,
        val faceRecoConfig: FaceRecoConfig?,
        val dotInitialized: Boolean = false,
    )

    /**
     * Result of processFace: LivenessNeeded when no biometric check was run, LivenessVerified when
     * one was run.
     */
    sealed class FaceCaptureState {
        data class LivenessNeeded(
            val faceDetected: FaceDetected,
            val detectedFaceImagePath: String,
        ) : FaceCaptureState()

        data class LivenessVerified(
            val biometricCheck: BiometricCheck,
            val detectedFaceImagePath: String,
        ) : FaceCaptureState()
    }

    /**
     * Null before setup and after clear, so the null-safe reportValue calls do nothing outside
     * that window.
     */
    private var dynatraceUserAction: DynatraceUserAction? = null

    override fun setup() {
        dynatraceUserAction = dynatrace.enterAction("Skenovanie tv\u00e1re")

        val transactionIdFlow = onboardingFlow.stateHolder.observe()
            .map { it?.transactionId }
            .distinctUntilChanged()
        // Collected by the two launches below, so state updates and Dynatrace reporting see the
        // same distinct ids.
        val transactionIds = transactionIdFlow.sharedIn(viewModelScope)

        viewModelScope.launch {
            transactionIds.collect { transactionId ->
                setState { copy(transactionId = transactionId) }
            }
        }
        viewModelScope.launch {
            // Null ids are dropped, so only real transaction ids are reported.
            transactionIds.filterNotNull()
                .collect { dynatraceUserAction?.reportValue("transaction_id", it) }
        }
        viewModelScope.launch {
            faceRecoConfigRepository.observeConfig().collect { config ->
                setState {
                    copy(faceRecoConfig = config)
                }
            }
        }
        viewModelScope.launch {
            // A missing signal counts as Uninitialized and falls into the else branch;
            // distinctUntilChanged keeps an equal Success or Fail from being handled twice when
            // the OCR state re-emits.
            ocrManager.state.map { it.signals[OcrResult.Step.TRANSACTION_FINISHED] ?: Uninitialized }
                .distinctUntilChanged()
                .collect { signal ->
                    when (signal) {
                        is Success -> onboardingFlow.livenessConfirmed()
                        is Fail -> onboardingFlow.livenessBiometryFailed(signal.error)
                        else -> Unit
                    }
                }
        }
    }

    override fun clear() {
        super.clear()

        // Closes the action opened in setup before the field is reset.
        dynatraceUserAction?.leaveAction()
        dynatraceUserAction = null
    }

    fun backClicked() {
        viewModelScope.launch {
            onboardingFlow.faceCaptureBackClicked()
        }
    }

    fun cameraFailed() {
        viewModelScope.launch {
            onboardingFlow.cameraFailed()
        }
    }

    fun captureSuccess(detectedFace: DetectedFace, config: FaceRecoConfig, transactionId: String) {
        viewModelScope.launch {
            // A failure that safeCall reports as NotOk, whether it comes from compression,
            // detection or the biometric check, goes to faceCaptureFetchFailed with its exception.
            when (val result = safeCall { processFace(detectedFace, config, transactionId) }) {
                is NotOk -> {
                    dynatraceUserAction?.reportValue("scan_result", "requests_error")

                    onboardingFlow.faceCaptureFetchFailed(result.exception)
                }
                is Ok -> when (val faceCapture = result.value) {
                    is FaceCaptureState.LivenessNeeded -> {
                        val faceDetected = faceCapture.faceDetected
                        // Exhausted attempts are checked before status, so even a FACE_CONFIRMED
                        // result with anotherCallAllowed false logs out.
                        if (!faceDetected.anotherCallAllowed) {
                            // The transaction id comes from state, not from the transactionId
                            // parameter.
                            val args = FaceRecoLogoutArgs(
                                transactionId = checkNotNull(state.value.transactionId),
                                step = FaceRecoLogoutArgs.Step.FACE_CAPTURE,
                                error = FaceRecoLogoutArgs.AbortReason.ERROR,
                                cause = FaceRecoLogoutArgs.AbortReason.ATTEMPTS_EXCEEDED,
                            )

                            dynatraceUserAction?.reportValue("scan_result", "facecapture_exceeded")
                            // Logout happens before the flow is told that attempts were exceeded.
                            onboardingLogouter.logout(args)
                            onboardingFlow.faceCaptureAttemptsExceeded()
                        } else if (faceDetected.status != FaceDetected.Status.FACE_CONFIRMED) {
                            dynatraceUserAction?.reportValue("scan_result", "facecapture_failed")

                            onboardingFlow.faceCaptureFailed()
                        } else {
                            analytics.trackEvent("face_capture") {
                                param("result", "success")
                            }

                            dynatraceUserAction?.reportValue("scan_result", "facecapture_success")

                            // The second argument is false here and true on the paths in
                            // handleBiometricCheckResponse, where a biometric check has run.
                            onboardingFlow.faceCaptured(faceCapture.detectedFaceImagePath, false)
                        }
                    }
                    is FaceCaptureState.LivenessVerified -> {
                        analytics.trackEvent("passive_liveness_check") {
                            param("result", "success")
                        }

                        handleBiometricCheckResponse(
                            response = faceCapture.biometricCheck,
                            detectedFaceImagePath = faceCapture.detectedFaceImagePath
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses the same order as face detection: exhausted attempts first, then a non-SUCCESS status,
     * then success.
     */
    private suspend fun handleBiometricCheckResponse(response: BiometricCheck, detectedFaceImagePath: String) {
        if (!response.anotherCallAllowed) {
            val args = FaceRecoLogoutArgs(
                transactionId = checkNotNull(state.value.transactionId),
                step = FaceRecoLogoutArgs.Step.BIOMETRIC_CHECK,
                error = FaceRecoLogoutArgs.AbortReason.ERROR,
                cause = null,
            )

            dynatraceUserAction?.reportValue("scan_result", "biometric_exceeded")
            onboardingLogouter.logout(args)
            onboardingFlow.livenessBiometryExceeded()
        } else if (response.status != BiometricCheck.Status.SUCCESS) {
            dynatraceUserAction?.reportValue("scan_result", "biometric_failed")
            // The image path is still passed to faceCaptured before biometryFailed, so the flow
            // gets it even on failure.
            onboardingFlow.faceCaptured(detectedFaceImagePath, true)
            onboardingFlow.biometryFailed()
        } else {
            analytics.trackEvent("biometric_check") {
                param("result", "success")
            }

            dynatraceUserAction?.reportValue("scan_result", "biometric_success")

            onboardingFlow.faceCaptured(detectedFaceImagePath, true)

            // The setup collector reacts to a Success signal for TRANSACTION_FINISHED by calling
            // livenessConfirmed, and to a Fail signal by calling livenessBiometryFailed.
            ocrManager.onOcrResult(OcrResult(checkNotNull(state.value.transactionId), OcrResult.Step.TRANSACTION_FINISHED, OcrResult.AbortReason.FINISHED, null))
        }
    }

    private suspend fun processFace(face: DetectedFace, config: FaceRecoConfig, transactionId: String): FaceCaptureState {
        // The bitmap work runs on the default dispatcher: the full image is resized to the
        // configured max height, then encoded as JPEG at the configured quality.
        val compressedFace = withContext(dispatcherProvider.default) {
            val bitmap = face.createFullImage()
            val resized = bitmap.resizeToMaxHeight(config.selfiePhotoMaxHeight)
            resized.compressToJpeg(config.selfiePhotoQuality)
        }

        // The repository returns the detection result together with the path of the stored image,
        // and both result states carry that path.
        val (faceDetection, detectedFaceImagePath) = faceCaptureRepository.faceDetection(
            sessionId = transactionId,
            imageContent = compressedFace
        )

        // The biometric check runs only for a confirmed face that may skip active liveness
        return if (!faceDetection.anotherCallAllowed || faceDetection.status != FaceDetected.Status.FACE_CONFIRMED || !faceDetection.skipActiveLiveness) {
            // Example: FACE_CONFIRMED with anotherCallAllowed true but skipActiveLiveness false
            // gives LivenessNeeded, and captureSuccess then calls faceCaptured(path, false).
            // Likewise anotherCallAllowed false gives LivenessNeeded, and captureSuccess logs out.
            FaceCaptureState.LivenessNeeded(faceDetection, detectedFaceImagePath)
        } else {
            // The biometric check is a second repository call, made with the same transaction id
            // used as the detection session id.
            val response = faceCaptureRepository.biometricCheck(transactionId)

            FaceCaptureState.LivenessVerified(response, detectedFaceImagePath)
        }
    }
}
