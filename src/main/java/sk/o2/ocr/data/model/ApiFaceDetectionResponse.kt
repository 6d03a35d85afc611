/*
 * Serializable face-detection reply where only status and anotherCallAllowed are non-nullable;
 * every other field may be null.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiFaceDetectionResponse(
    val anotherCallAllowed: Boolean,
    val errorCode: String?,
    val errorMessage: String?,
    val instruction: List<String>?,
    val status: String,
    val skipActiveLiveness: Boolean?,
)
