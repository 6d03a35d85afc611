/*
 * Serializable process-document outcome: a status and a predicted document page, which may be
 * null.
 */
package sk.o2.ocr.data.model.processdocument

import kotlinx.serialization.Serializable

@Serializable
internal data class ProcessedDocument(
    val status: Status,
    val prediction: DocumentPage?
) {
  enum class Status {
    SUCCESS, ERROR, DOCUMENT_NOT_RECOGNIZED
  }
}
