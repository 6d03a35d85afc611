/*
 * Serializable field entry: a type string and its ordered list of lines.
 */
package sk.o2.ocr.data.model.documentconfirm

import kotlinx.serialization.Serializable

@Serializable
internal data class DocumentConfirmRequestField(
    val type: String,
    val lines: List<DocumentConfirmRequestFieldLine>,
)
