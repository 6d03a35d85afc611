/*
 * Serializable request body carrying a step, a reason and an error code that may be null.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiResultRequest(
        val step: String,
        val reason: String,
        val errorCode: String?,
)
