/*
 * Serializable reply with a required status and an error code and message that may be null.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiResultResponse(
        val errorCode: String?,
        val errorMessage: String?,
        val status: String,
)
