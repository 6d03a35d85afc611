/*
 * Holds one string, which kotlinx.serialization encodes as an object with a single value property.
 */
package sk.o2.ocr.data.model.documentconfirm

import kotlinx.serialization.Serializable

@Serializable
data class DocumentConfirmRequestFieldLine(
    val value: String
)
