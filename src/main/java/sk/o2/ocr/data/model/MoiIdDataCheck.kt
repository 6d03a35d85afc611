/*
 * Serializable check outcome: a status, whether another call is allowed, and an optional result
 * code and message.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class MoiIdDataCheck(
    val status: Status,
    val anotherCallAllowed: Boolean,
    val checkResultCode: String?,
    val checkResultMessage: String?,
) {
    /**
     * kotlinx.serialization matches these constants by their exact names.
     */
    enum class Status {
        SUCCESS,
        ATTEMPTS_EXCEEDED,
        FAILED,
        ERROR,
    }
    enum class ErrorCode {
        OPERATION_ERROR,
        TECHNICAL_ERROR,
        MOI_INTEGRATION_ERROR,
    }
}
