/*
 * Models the backend's error body for kotlinx.serialization. Error and every Parameter field
 * except valid have defaults.
 */
package sk.o2.net

import kotlinx.serialization.Serializable

/**
 * The backend's error body: {"error": {"errorMessage", "errorCode", "parameters": [...]}}.
 */
@Serializable
data class ErrorResponse(
    val error: Error?,
) {
    @Serializable
    data class Error(
        val errorMessage: String? = null,
        val errorCode: String? = null,
        val parameters: List<Parameter>? = null,
    )

    /**
     * valid has no default, so a parameter without it makes decoding of the whole body fail.
     */
    @Serializable
    data class Parameter(
        val key: String? = null,
        val value: String? = null,
        val valid: Boolean,
        val code: String? = null,
    )
}
