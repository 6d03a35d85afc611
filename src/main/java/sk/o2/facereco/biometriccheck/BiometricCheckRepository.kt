/*
 * Runs the biometric face-to-face check for the stored face recognition state and caches its
 * outcome in that state. checkBiometry returns a saved outcome if one exists; otherwise it calls
 * the backend with the state's tid and the request id held in uuid. OK and KO responses are
 * written back into the state, while ERROR responses become exceptions. clearBiometry drops the
 * saved outcome, so the next checkBiometry call asks the backend again.
 */
package sk.o2.facereco.biometriccheck

import android.graphics.Bitmap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.withContext
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.facereco.FaceRecoState
import sk.o2.facereco.FaceRecoState.BiometricCheck
import sk.o2.facereco.FaceRecoState.BiometricCheck.NotVerified
import sk.o2.facereco.FaceRecoStateDao
import sk.o2.facereco.facecapture.FaceRecoAttemptsExceededException
import sk.o2.facereco.facecapture.faceCaptureError
import sk.o2.facereco.remote.ApiBiometricCheckResponse
import sk.o2.facereco.remote.FaceRecoApiClient
import sk.o2.net.ApiException
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.uuid.UuidGenerator

@Inject
@SingleIn(OnboardingScope::class)
class BiometricCheckRepository(
    private val dispatcherProvider: DispatcherProvider,
    private val apiClient: FaceRecoApiClient,
    private val stateDao: FaceRecoStateDao,
    private val uuidGenerator: UuidGenerator,
) {

    // Request id reused across calls until the backend settles the check
    private var uuid: String? = null

    /**
     * Throws IllegalStateException when no state is stored. A cached outcome carries no images, so
     * both bitmaps come back null.
     */
    suspend fun checkBiometry(): Result = withContext(dispatcherProvider.io) {
        val state = stateDao.currentState() ?: error("No face reco state")
        val biometricCheck = state.biometricCheck
        if (biometricCheck != null) {
            Result(biometricCheck, null, null)
        } else {
            doCheckBiometry(state)
        }
    }

    suspend fun clearBiometry() {
        withContext(dispatcherProvider.io) {
            stateDao.update { it.copy(biometricCheck = null) }
        }
    }

    private suspend fun doCheckBiometry(state: FaceRecoState): Result {
        val apiResponse = try {
            // The id is generated once and kept, so a retry after most failures resends the same
            // id.
            apiClient.checkBiometry(state.tid.value, uuid ?: uuidGenerator.generate().also { uuid = it })
        } catch (e: ApiException) {
            // Only an invalid processStatus parameter drops the id, so the next attempt generates
            // a fresh one. Every ApiException is rethrown unchanged.
            if (e.parameters.orEmpty().any { !it.valid && it.key == "processStatus" }) {
                uuid = null
            }
            throw e
        }

        val faceToFaceVerified = apiResponse.status
        val canRetry = apiResponse.canRetry

        return when (faceToFaceVerified) {
            ApiBiometricCheckResponse.Status.OK -> {
                uuid = null
                val biometricCheckResult = BiometricCheck.Verified(state.person?.name)
                stateDao.update { it.copy(biometricCheck = biometricCheckResult) }
                Result(
                    biometricCheckResult,
                    apiResponse.documentFaceImage?.let { decodeBitmap(it) },
                    apiResponse.capturedFaceImage?.let { decodeBitmap(it) },
                )
            }

            ApiBiometricCheckResponse.Status.KO -> {
                uuid = null
                val nextStep = apiResponse.processNextStep
                // Only the "identification-selfie" step sends the user back to face capture. Any
                // other name, or a missing step, means document capture.
                val step = if (nextStep?.name == "identification-selfie") {
                    NotVerified.RepeatStep.FACE_CAPTURE
                } else {
                    NotVerified.RepeatStep.DOCUMENT_CAPTURE
                }
                val biometricCheckResult = NotVerified(retriesExceeded = !canRetry, step)
                stateDao.update { it.copy(biometricCheck = biometricCheckResult) }
                Result(
                    biometricCheckResult,
                    apiResponse.documentFaceImage?.let { decodeBitmap(it) },
                    apiResponse.capturedFaceImage?.let { decodeBitmap(it) },
                )
            }

            // Nothing is saved to the state here, so a later checkBiometry call reaches the
            // backend again with a new id.
            ApiBiometricCheckResponse.Status.ERROR -> {
                uuid = null
                if (canRetry) {
                    throw faceCaptureError("biometric-check")
                } else {
                    throw FaceRecoAttemptsExceededException()
                }
            }
        }
    }

    /**
     * Either image is null when the response lacked it or when the outcome came from the stored
     * state.
     */
    data class Result(
        val biometricCheck: BiometricCheck,
        val documentFaceImage: Bitmap?,
        val capturedFaceImage: Bitmap?,
    )
}
