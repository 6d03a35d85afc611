package sk.o2.facereco.facecapture

/**
 * The backend allows no more attempts of the face recognition steps for this transaction.
 */
class FaceRecoAttemptsExceededException : Exception("Face recognition attempts exceeded.")

/**
 * The backend could not evaluate the face recognition [step]; the user may try it again.
 */
fun faceCaptureError(step: String): Exception = IllegalStateException("Face recognition step $step failed.")
