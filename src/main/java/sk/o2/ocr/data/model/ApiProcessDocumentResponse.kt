/*
 * Serializable reply to processing a document: a required status plus a prediction that may be
 * null.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiProcessDocumentResponse(
        val status: String,
        val prediction: String?,
)
