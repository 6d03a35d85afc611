/*
 * Serializable response with a required status; the error fields and path list may be null.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiLivenessPathResponse(
    val errorCode: String?,
    val errorMessage: String?,
    val path: List<String>?,
    val status: String,
)
