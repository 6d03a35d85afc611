/*
 * Runs the face-capture steps against the face recognition client on the IO dispatcher and turns
 * the server's string statuses into typed results. The session id is passed to the client as its
 * ocrId. biometricCheck reads the session's result, faceDetection sends a Base64 image and stores
 * the raw image through the saver, and approveBiometric records the consent through the GDPR
 * logger. No state is kept between calls.
 */
package sk.o2.facecapture.data

import kotlinx.coroutines.withContext
import sk.o2.base.DispatcherProvider
import sk.o2.facecapture.data.model.BiometricCheck
import sk.o2.facecapture.data.model.FaceDetected
import sk.o2.gdpr.GdprLogEntry
import sk.o2.gdpr.GdprLogger
import sk.o2.hash.Base64Flags
import sk.o2.hash.base64Encode
import sk.o2.hash.charset
import sk.o2.ocr.data.FaceRecoApiClient
import sk.o2.ocr.data.model.ApiFaceDetectionRequest
import sk.o2.radost.onboarding.OnboardingImageSaver

class FaceCaptureRepositoryImpl(
    private val onboardingImageSaver: OnboardingImageSaver,
    private val faceRecoApiClient: FaceRecoApiClient,
    private val gdprLogger: GdprLogger,
    private val dispatcherProvider: DispatcherProvider,
) : FaceCaptureRepository {
    override suspend fun biometricCheck(sessionId: String): BiometricCheck = withContext(dispatcherProvider.io()) {
        val response = faceRecoApiClient.fetchOcrResult(ocrId = sessionId)
        // Any status outside the four known strings throws IllegalStateException instead of
        // falling back to a default.
        val status = when (response.status) {
            "SUCCESS" -> BiometricCheck.Status.SUCCESS
            "FAILED" -> BiometricCheck.Status.FAILED
            "ATTEMPTS_EXCEEDED" -> BiometricCheck.Status.ATTEMPTS_EXCEEDED
            "ERROR" -> BiometricCheck.Status.ERROR
            else -> error("Unknown status ${response.status}")
        }
        // A missing anotherCallAllowed is treated as false.
        BiometricCheck(status, response.anotherCallAllowed ?: false)
    }

    override suspend fun faceDetection(
        sessionId: String,
        imageContent: ByteArray
    ): Pair<FaceDetected, String> = withContext(dispatcherProvider.io()) {
        val base64ImageContent: String = String(base64Encode(imageContent, Base64Flags.NO_WRAP), charset)
        val request: ApiFaceDetectionRequest = ApiFaceDetectionRequest(base64ImageContent)
        val response = faceRecoApiClient.detectFaces(ocrId = sessionId, request = request)

        // Statuses are mapped before the image is saved, so an unknown status throws and leaves
        // the image unsaved.
        val status = when (response.status) {
            "FACE_CONFIRMED" -> FaceDetected.Status.FACE_CONFIRMED
            "LOW_SCORE" -> FaceDetected.Status.LOW_SCORE
            "ERROR" -> FaceDetected.Status.ERROR
            else -> error("Unknown face detection status: ${response.status}")
        }
        // The FaceDetected value is built first and save runs after it. The Pair's second value is
        // whatever the saver returns for the raw bytes, not for the Base64 text.
        FaceDetected(
            status,
            response.anotherCallAllowed,
            response.skipActiveLiveness ?: false
        ) to onboardingImageSaver.save(imageContent)
    }

    override suspend fun approveBiometric(
        termsAndConditionsURL: String,
        phoneNumber: String
    ): String = withContext(dispatcherProvider.io()) {
        // Returns whatever the logger returns for this entry, and the URL is wrapped in quotes
        // inside its value.
        gdprLogger.log(
            entry = GdprLogEntry(
                mapOf(
                    "Name of consent" to "Biometric consent",
                    "Short text of the consent and URL" to "\"$termsAndConditionsURL\"",
                    "Submitted state of consent" to "Checked",
                    "Identification of the person submitting the form" to phoneNumber
                )
            )
        )
    }
}
