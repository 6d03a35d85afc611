/*
 * Serializable document model that carries only a nullable expiry date, held as an MrzField.
 */
package sk.o2.ocr.data.model.documentreview

import kotlinx.serialization.Serializable

@Serializable
data class MrzDocument(
        val dateOfExpiry: MrzField?
)
