package sk.o2.facereco.documentcapture

import dev.zacsweers.metro.Inject
import java.util.Base64
import kotlinx.coroutines.withContext
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.facereco.FaceRecoStateDao
import sk.o2.facereco.ImageBytes
import sk.o2.facereco.remote.ApiProcessDocumentRequest
import sk.o2.facereco.remote.ApiProcessDocumentResponse
import sk.o2.facereco.remote.FaceRecoApiClient

/**
 * Outcome of sending one document page to the backend: [Failure.error] is what it found wrong.
 */
sealed class DetectDocumentResult {
    object Success : DetectDocumentResult()

    data class Failure(val error: DocumentCaptureError) : DetectDocumentResult()
}

/**
 * Sends captured document pages to the face recognition transaction of the stored state.
 */
@Inject
class DocumentCaptureRepository(
    private val dispatcherProvider: DispatcherProvider,
    private val apiClient: FaceRecoApiClient,
    private val stateDao: FaceRecoStateDao,
) {
    suspend fun detectDocument(side: DocumentSide, image: ImageBytes): DetectDocumentResult =
        withContext(dispatcherProvider.io) {
            val state = stateDao.currentState() ?: error("No face reco state")
            val response = apiClient.processDocument(
                state.tid.value,
                ApiProcessDocumentRequest(side, Base64.getEncoder().encodeToString(image.bytes)),
            )
            when (response.status) {
                ApiProcessDocumentResponse.Status.VERIFIED -> DetectDocumentResult.Success
                else -> DetectDocumentResult.Failure(DocumentCaptureError.of(response.errors.firstOrNull()))
            }
        }
}
