package sk.o2.facereco.livenesscheck

import com.bribetra.dot.image.BgrRawImage
import com.bribetra.dot.image.BitmapFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.base.viewmodel.DefaultErrorDetailsMapper
import sk.o2.base.viewmodel.ErrorDetails
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.facereco.FaceRecoCheckpoint
import sk.o2.facereco.FaceRecoCheckpointSetter
import sk.o2.facereco.FaceRecoImageDummyProvider
import sk.o2.facereco.FaceRecoLogger
import sk.o2.facereco.ImageBytes
import sk.o2.facereco.config.FaceRecoConfigRepository
import sk.o2.facereco.facecapture.faceCaptureError
import sk.o2.facereco.remote.ApiLivenessCheckResponse
import sk.o2.facereco.toImageBytes

/**
 * The liveness check: loads the path the user follows with the eyes, takes the frames of its
 * segments and has the backend check them. A live person moves the flow on to the biometric check.
 */
class LivenessCheckViewModel(
    dispatcherProvider: DispatcherProvider,
    private val checkpointSetter: FaceRecoCheckpointSetter,
    private val livenessCheckRepository: LivenessCheckRepository,
    private val configRepository: FaceRecoConfigRepository,
    private val analyticsLogger: FaceRecoLogger,
    private val imageDummyProvider: FaceRecoImageDummyProvider,
    private val errorDetailsMapper: DefaultErrorDetailsMapper,
    val navigator: LivenessCheckNavigator,
) : BaseViewModel<LivenessCheckViewModel.State>(State.PathLoading, dispatcherProvider) {

    sealed class State {
        object PathLoading : State()

        data class PathLoadingFailed(val error: ErrorDetails) : State()

        /** The user follows the object along [path] while the frames are taken. */
        data class SegmentsGenerating(val path: LivenessCheckPath) : State()

        object SegmentsGeneratingFailed : State()

        data class SegmentsGenerated(val segments: List<ImageBytes>, val checkState: CheckState) : State()

        sealed class CheckState {
            object Checking : CheckState()

            sealed class Checked : CheckState() {
                object Verified : Checked()

                object NotVerified : Checked()
            }

            data class CheckFailed(val error: ErrorDetails, val shouldCapture: Boolean = false) : CheckState()
        }
    }

    /** The hint to follow the object shows while the path runs. */
    val hintsFlow: Flow<Boolean> = state.map { it is State.SegmentsGenerating }

    override fun setup() {
        checkpointSetter.setCheckpoint(FaceRecoCheckpoint.LIVENESS_CHECK)
        analyticsLogger.logScreen(FaceRecoLogger.Screen.FOLLOW_CIRCLE)
        restart()
    }

    /** Starts the check over with the path (a new one once the last was checked). */
    fun restart() {
        reduce { State.PathLoading }
        scope.launch {
            val segments = try {
                livenessCheckRepository.loadPath()
            } catch (e: Exception) {
                reduce { State.PathLoadingFailed(errorDetailsMapper.toErrorDetails(e)) }
                return@launch
            }
            if (segments == null) {
                navigator.openAttemptsExceeded()
                return@launch
            }
            val config = configRepository.config()
            reduce {
                State.SegmentsGenerating(
                    LivenessCheckPath(segments, config.livenessCheckPathDuration, config.livenessCheckPathTransition),
                )
            }
        }
    }

    /** The capture view took one frame for each segment of the path. */
    fun onSegmentsChanged(images: List<*>) {
        val segments = images.map { it as ImageBytes }
        checkLiveness(segments)
    }

    /** The test builds' dummy capture: plain frames instead of the camera's. */
    fun capture() {
        val path = (state.value as? State.SegmentsGenerating)?.path ?: return
        scope.launch {
            val images = withContext(dispatcherProvider.default) {
                imageDummyProvider.segmentImages(path.segments.size).toImageData(IMAGE_SCALE, IMAGE_SIZE_LIMIT)
            }
            checkLiveness(images)
        }
    }

    fun checkLiveness(segments: List<ImageBytes>) {
        reduce { State.SegmentsGenerated(segments, State.CheckState.Checking) }
        scope.launch {
            val status = try {
                livenessCheckRepository.checkLiveness(segments)
            } catch (e: Exception) {
                reduce { it.withCheckState(State.CheckState.CheckFailed(errorDetailsMapper.toErrorDetails(e))) }
                return@launch
            }
            when (status) {
                ApiLivenessCheckResponse.Status.OK -> {
                    reduce { it.withCheckState(State.CheckState.Checked.Verified) }
                    navigator.openBiometricCheck()
                }
                ApiLivenessCheckResponse.Status.KO -> reduce { it.withCheckState(State.CheckState.Checked.NotVerified) }
                ApiLivenessCheckResponse.Status.ATTEMPTS_EXCEEDED -> navigator.openAttemptsExceeded()
                // The path is used up: the check starts over with a new one.
                ApiLivenessCheckResponse.Status.ERROR -> reduce {
                    State.PathLoadingFailed(errorDetailsMapper.toErrorDetails(faceCaptureError("liveness")))
                }
            }
        }
    }

    private companion object {
        const val IMAGE_SCALE = 1.0
        const val IMAGE_SIZE_LIMIT = 1_000_000
    }
}

/** The state with [checkState] when its frames were taken; any other state unchanged. */
fun LivenessCheckViewModel.State.withCheckState(
    checkState: LivenessCheckViewModel.State.CheckState,
): LivenessCheckViewModel.State =
    if (this is LivenessCheckViewModel.State.SegmentsGenerated) copy(checkState = checkState) else this

/**
 * Converts each raw BGR frame to image bytes, keeping input order; an empty list gives an empty
 * list.
 */
private fun List<BgrRawImage>.toImageData(
    scale: Double,
    sizeLimit: Int,
): List<ImageBytes> =
    map { bgrRawImage ->
        BitmapFactory.create(bgrRawImage).toImageBytes(
            scale = scale,
            sizeLimit = sizeLimit,
        )
    }
