/*
 * Declares suspend calls for a face-capture session: read the biometric result, send an image for
 * face detection, and approve biometric consent.
 */
package sk.o2.facecapture.data

import sk.o2.facecapture.data.model.BiometricCheck
import sk.o2.facecapture.data.model.FaceDetected

interface FaceCaptureRepository {
    suspend fun biometricCheck(sessionId: String): BiometricCheck
    suspend fun faceDetection(sessionId: String, imageContent: ByteArray): Pair<FaceDetected, String>
    suspend fun approveBiometric(termsAndConditionsURL: String, phoneNumber: String): String
}
