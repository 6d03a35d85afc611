/*
 * Serializable response with a required status; anotherCallAllowed and the error fields may be
 * null.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiLivenessResponse(
    val anotherCallAllowed: Boolean?,
    val errorCode: String?,
    val errorMessage: String?,
    val status: String,
)
