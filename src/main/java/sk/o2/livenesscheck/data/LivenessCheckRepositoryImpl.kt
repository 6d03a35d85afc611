/*
 * Puts the liveness-check repository in front of a face-recognition API client, and runs every
 * call on the IO dispatcher from the dispatcher provider. Each method makes one API call. It then
 * maps the response's string status, and for paths its corner names, onto enum values. Any value
 * it does not recognize throws IllegalStateException. Frames are sent as Base64 text, and the
 * repository keeps no state between calls.
 */
package sk.o2.livenesscheck.data

import kotlinx.coroutines.withContext
import sk.o2.base.DispatcherProvider
import sk.o2.hash.Base64Flags
import sk.o2.hash.defaultCharset
import sk.o2.hash.encodeBase64
import sk.o2.ocr.data.FaceRecoApiClient
import sk.o2.ocr.data.model.ApiLivenessRequest
import sk.o2.radost.onboarding.Corner

class LivenessCheckRepositoryImpl(
    private val apiClient: FaceRecoApiClient,
    private val mapper: LivenessCheckMapper,
    private val dispatcherProvider: DispatcherProvider
) : LivenessCheckRepository {

    override suspend fun loadCheckPath(
        requestId: String
    ): BiometricCheck = withContext(dispatcherProvider.io()) {
        val model = apiClient.fetchOcrResult(requestId)

        model.run {
            // The fetched result accepts FAILED as well as the three statuses it shares with the
            // path response.
            val checkStatus = when (status) {
                "ATTEMPTS_EXCEEDED" -> BiometricCheck.Status.ATTEMPTS_EXCEEDED
                "SUCCESS" -> BiometricCheck.Status.SUCCESS
                "ERROR" -> BiometricCheck.Status.ERROR
                "FAILED" -> BiometricCheck.Status.FAILED
                else -> throw IllegalStateException("Unknown status $status")
            }

            // If the server omits anotherCallAllowed, the null is reported as false.
            BiometricCheck(checkStatus, anotherCallAllowed ?: false)
        }
    }

    override suspend fun abortCheck(requestId: String): LivenessCheckPath =
        withContext(dispatcherProvider.io()) {
            val model = apiClient.livenessPath(requestId)

            model.run {
                val pathStatus = when (status) {
                    "ATTEMPTS_EXCEEDED" -> LivenessCheckPath.Status.ATTEMPTS_EXCEEDED
                    "SUCCESS" -> LivenessCheckPath.Status.SUCCESS
                    "ERROR" -> LivenessCheckPath.Status.ERROR
                    else -> throw IllegalStateException("Unknown status $status")
                }

                // A null path stays null instead of becoming an empty list. A single unrecognized
                // corner name fails the whole call, not just that entry.
                val corners = path?.map { corner ->
                    when (corner) {
                        "TOP_RIGHT" -> Corner.TOP_RIGHT
                        "TOP_LEFT" -> Corner.TOP_LEFT
                        "BOTTOM_RIGHT" -> Corner.BOTTOM_RIGHT
                        "BOTTOM_LEFT" -> Corner.BOTTOM_LEFT
                        else -> throw IllegalStateException("Unknown corner $corner")
                    }
                }

                LivenessCheckPath(pathStatus, corners)
            }
        }

    override suspend fun uploadFrames(
        requestId: String,
        images: List<ByteArray>
    ): LivenessCheckData = withContext(dispatcherProvider.io()) {
        // NO_WRAP keeps each encoded frame on one line with no inserted line breaks. map keeps the
        // frames in their input order.
        val encodedImages = images.map { frame ->
            frame.encodeBase64(Base64Flags.NO_WRAP).toString(defaultCharset)
        }

        val request = ApiLivenessRequest(encodedImages)

        val model = apiClient.checkLiveness(requestId, request)

        model.run {
            // Upload responses use LOW_SCORE where the other responses use FAILED or
            // ATTEMPTS_EXCEEDED.
            val checkStatus = when (status) {
                "LOW_SCORE" -> LivenessCheckData.Status.LOW_SCORE
                "SUCCESS" -> LivenessCheckData.Status.SUCCESS
                "ERROR" -> LivenessCheckData.Status.ERROR
                else -> throw IllegalStateException("Unknown status $status")
            }

            // As with the fetched result, a missing flag becomes false.
            LivenessCheckData(checkStatus, anotherCallAllowed ?: false)
        }
    }
}
