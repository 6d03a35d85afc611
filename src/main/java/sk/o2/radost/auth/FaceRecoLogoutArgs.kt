/*
 * Carries the arguments for a face-recognition logout: transaction id, the step reached, the abort
 * reason and an optional extra reason.
 */
package sk.o2.radost.auth

data class FaceRecoLogoutArgs(
  val transactionId: String,
  val step: Step,
  val reason: AbortReason,
  val extraReason: AbortReason?,
) {

  enum class Step {
    DOCUMENT_CAPTURE,
    DOCUMENT_REVIEW,
    MOI_CHECK,
    FACE_CAPTURE,
    FACE_CONSENT,
    BIOMETRIC_CHECK,
    LIVENESS_CHECK,
    TRANSACTION_FINISHED,
  }

  enum class AbortReason {
    USER,
    ERROR,
    ATTEMPTS_EXCEEDED,
    FINISHED,
  }
}
