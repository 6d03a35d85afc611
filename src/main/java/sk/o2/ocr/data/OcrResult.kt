/*
 * Describes how an OCR transaction step ended: the transaction, the step reached, the abort reason
 * and an optional second reason.
 */
package sk.o2.ocr.data

data class OcrResult(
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
        TRANSACTION_FINISHED
    }

    enum class AbortReason {
        USER,
        ERROR,
        ATTEMPTS_EXCEEDED,
        FINISHED
    }
}
