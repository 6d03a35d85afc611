/*
 * Holds a deserialized document review response: an optional address and MRZ record, keyed
 * document fields, page images and validation results.
 */
package sk.o2.ocr.data.model.documentreview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiDocumentReviewResponse(
    val address: Address?,
    val documentFields: Map<String, DocumentReviewResponseField>,
    val documentImages: List<DocumentImage>,
    val validations: List<OcrValidationResult>,
    @SerialName("mrzData")
    val mrz: MrzDocument?,
)
