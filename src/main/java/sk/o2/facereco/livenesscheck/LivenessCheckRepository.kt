package sk.o2.facereco.livenesscheck

import dev.zacsweers.metro.Inject
import java.util.Base64
import kotlinx.coroutines.withContext
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.facereco.FaceRecoState
import sk.o2.facereco.FaceRecoStateDao
import sk.o2.facereco.ImageBytes
import sk.o2.facereco.facecapture.faceCaptureError
import sk.o2.facereco.remote.ApiLivenessCheckPathResponse
import sk.o2.facereco.remote.ApiLivenessCheckRequest
import sk.o2.facereco.remote.ApiLivenessCheckResponse
import sk.o2.facereco.remote.FaceRecoApiClient

/**
 * The liveness step of the face recognition transaction of the stored state: the path the user
 * follows with the eyes, and the check of the frames taken along it.
 */
@Inject
class LivenessCheckRepository(
    private val dispatcherProvider: DispatcherProvider,
    private val apiClient: FaceRecoApiClient,
    private val stateDao: FaceRecoStateDao,
) {
    /**
     * The path's segments; a path already asked for (kept in the state until it is checked) is
     * used again. Null when the backend allows no more attempts.
     */
    suspend fun loadPath(): List<FaceRecoState.LivenessCheckPathSegment>? = withContext(dispatcherProvider.io) {
        val state = stateDao.currentState() ?: error("No face reco state")
        state.livenessCheckSegments?.let { return@withContext it }
        val response = apiClient.livenessCheckPath(state.tid.value)
        when (response.status) {
            ApiLivenessCheckPathResponse.Status.OK -> response.path.also { segments ->
                stateDao.update { it.copy(livenessCheckSegments = segments) }
            }
            ApiLivenessCheckPathResponse.Status.ATTEMPTS_EXCEEDED -> null
            ApiLivenessCheckPathResponse.Status.ERROR -> throw faceCaptureError("liveness-path")
        }
    }

    /**
     * Sends one frame a segment; the path is used up by the check whatever its outcome.
     */
    suspend fun checkLiveness(images: List<ImageBytes>): ApiLivenessCheckResponse.Status = withContext(dispatcherProvider.io) {
        val state = stateDao.currentState() ?: error("No face reco state")
        val encoder = Base64.getEncoder()
        val response = apiClient.checkLiveness(
            state.tid.value,
            ApiLivenessCheckRequest(images.map { encoder.encodeToString(it.bytes) }),
        )
        stateDao.update { it.copy(livenessCheckSegments = null) }
        response.status
    }
}
