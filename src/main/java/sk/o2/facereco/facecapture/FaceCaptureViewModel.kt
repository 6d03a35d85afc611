/*
 * Runs the selfie step. setup saves the face capture checkpoint, and a picture from the capture
 * view becomes Captured with Checking. check then sends it under the transaction id of the stored
 * face recognition state, converting and encoding it on the io dispatcher. The returned status
 * becomes Verified with the liveness checkpoint and navigation, NotVerified, the attempts exceeded
 * screen, or CheckFailed. retry resends the stored picture only after CheckFailed; from any other
 * state it starts a new capture.
 */
package sk.o2.facereco.facecapture

import android.graphics.Bitmap
import java.util.Base64
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bribetra.dot.face.autocapture.FaceAutoCaptureResult
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.base.viewmodel.ErrorDetails
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.facereco.FaceRecoStateDao
import sk.o2.facereco.remote.ApiFaceDetectionRequest
import sk.o2.facereco.remote.ApiFaceDetectionResponse
import sk.o2.facereco.remote.FaceRecoApiClient
import sk.o2.facereco.toImageBytes
import sk.o2.radost.base.utils.DefaultErrorDetailsMapperImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository

/**
 * Takes the selfie and has the backend confirm a face on it; a confirmed face moves the flow on
 * to the liveness check instructions.
 */
class FaceCaptureViewModel(
    dispatcherProvider: DispatcherProvider,
    private val apiClient: FaceRecoApiClient,
    private val stateDao: FaceRecoStateDao,
    private val onboardingFlowRepository: OnboardingFlowRepository,
    private val navigator: FaceCaptureNavigator,
) : BaseViewModel<FaceCaptureViewModel.State>(State.Capturing, dispatcherProvider) {

    /**
     * Capturing waits for the capture view, and Captured keeps the picture together with the state
     * of its backend check.
     */
    sealed class State {
        object Capturing : State()

        object CapturingFailed : State()

        data class Captured(val capturedImage: CapturedImage, val checkState: CheckState) : State()

        /**
         * CheckFailed covers both a thrown request and the backend's ERROR status. It is the only
         * check state from which retry resends the same picture.
         */
        sealed class CheckState {
            object Checking : CheckState()

            sealed class Checked : CheckState() {
                object Verified : Checked()

                object NotVerified : Checked()
            }

            data class CheckFailed(val errorDetails: ErrorDetails) : CheckState()
        }
    }

    /** The picture taken, shown while the backend checks it. */
    data class CapturedImage(val capturedImage: Bitmap)

    /** The SDK's face detection layer is drawn over the camera preview. */
    val isDetectionLayerVisible: Boolean = true

    /**
     * The face capture checkpoint is saved as soon as the view model is set up, before any picture
     * is taken.
     */
    override fun setup() {
        onboardingFlowRepository.saveCheckpoint(OnboardingFlow.Checkpoint.FACE_CAPTURE)
    }

    fun onFaceCaptureSuccessful(result: FaceAutoCaptureResult) {
        // The bitmap is kept as it is; scaling and Base64 encoding wait for check on the io
        // dispatcher.
        val captured = CapturedImage(result.image)
        reduce { State.Captured(captured, State.CheckState.Checking) }
        check(captured)
    }

    fun onCameraPermissionDenied() = navigator.showCameraPermissionDeniedDialog()

    /** Checks the same picture again after the check itself failed; otherwise takes a new one. */
    fun retry() {
        // Read once, so the test and the copy below both use the same snapshot of the state.
        val current = state.value
        // Both conditions are needed: a NotVerified or still Checking picture goes back to
        // capturing instead.
        if (current is State.Captured && current.checkState is State.CheckState.CheckFailed) {
            reduce { current.copy(checkState = State.CheckState.Checking) }
            check(current.capturedImage)
        } else {
            onRetryRequested()
        }
    }

    fun onRetryRequested() {
        reduce { State.Capturing }
    }

    fun exit() = navigator.exit()

    private fun check(captured: CapturedImage) {
        scope.launch {
            val status = try {
                // With no stored state, error throws IllegalStateException; the catch below turns
                // it into CheckFailed.
                val faceRecoState = stateDao.currentState() ?: error("No face reco state")
                withContext(dispatcherProvider.io) {
                    // The bitmap conversion, Base64 encoding and request all run on io, off the
                    // dispatcher that scope uses.
                    val image = captured.capturedImage.toImageBytes(IMAGE_SCALE, IMAGE_SIZE_LIMIT)
                    apiClient.detectFace(
                        faceRecoState.tid.value,
                        ApiFaceDetectionRequest(Base64.getEncoder().encodeToString(image.bytes)),
                    ).status
                }
            } catch (e: Exception) {
                // The failure keeps the same picture, so retry can send it again without a new
                // capture.
                setCheckState(captured, State.CheckState.CheckFailed(DefaultErrorDetailsMapperImpl().toErrorDetails(e)))
                return@launch
            }
            when (status) {
                // Verified is shown first, then the liveness checkpoint is saved and the navigator
                // opens the instructions.
                ApiFaceDetectionResponse.Status.CONFIRMED -> {
                    setCheckState(captured, State.CheckState.Checked.Verified)
                    onboardingFlowRepository.saveCheckpoint(OnboardingFlow.Checkpoint.LIVENESS_CHECK_INSTRUCTIONS)
                    navigator.openLivenessCheckInstructions()
                }
                ApiFaceDetectionResponse.Status.NOT_CONFIRMED -> setCheckState(captured, State.CheckState.Checked.NotVerified)
                // The state is left at Checking; only the checkpoint and the navigation change.
                ApiFaceDetectionResponse.Status.ATTEMPTS_EXCEEDED -> {
                    onboardingFlowRepository.saveCheckpoint(OnboardingFlow.Checkpoint.ATTEMPTS_EXCEEDED)
                    navigator.openAttemptsExceeded()
                }
                // Mapped through an exception, so ERROR reaches the screen as ErrorDetails, the
                // same way a thrown request does.
                ApiFaceDetectionResponse.Status.ERROR -> setCheckState(
                    captured,
                    State.CheckState.CheckFailed(DefaultErrorDetailsMapperImpl().toErrorDetails(faceCaptureError("face-detection"))),
                )
            }
        }
    }

    /**
     * Replaces whatever the state is with Captured for this picture, even if onRetryRequested has
     * since gone back to Capturing.
     */
    private fun setCheckState(captured: CapturedImage, checkState: State.CheckState) {
        reduce { State.Captured(captured, checkState) }
    }

    /**
     * The same scale and size limit as in DocumentCaptureViewModel.
     */
    private companion object {
        const val IMAGE_SCALE = 1.0
        const val IMAGE_SIZE_LIMIT = 1_000_000
    }
}
