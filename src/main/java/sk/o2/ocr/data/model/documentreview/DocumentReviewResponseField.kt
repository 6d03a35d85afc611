/*
 * A serializable review response field that groups lines by page and type; each property accepts
 * null.
 */
package sk.o2.ocr.data.model.documentreview

import kotlinx.serialization.Serializable
import sk.o2.ocr.data.model.processdocument.DocumentPage

@Serializable
data class DocumentReviewResponseField(
    val pageType: DocumentPage?,
    val type: String?,
    val lines: List<DocumentReviewResponseFieldLine>?,
)
