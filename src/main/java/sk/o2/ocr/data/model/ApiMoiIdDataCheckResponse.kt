/*
 * Serializable check response where status and anotherCallAllowed are non-null, but the result
 * code and message may be null.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiMoiIdDataCheckResponse(
    val status: String,
    val anotherCallAllowed: Boolean,
    val checkResultCode: String?,
    val checkResultMessage: String?,
)
