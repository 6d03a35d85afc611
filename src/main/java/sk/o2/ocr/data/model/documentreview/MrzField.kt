/*
 * Serializable text value with a nullable flag saying whether it contains an error.
 */
package sk.o2.ocr.data.model.documentreview

import kotlinx.serialization.Serializable

@Serializable
data class MrzField(
        val containsError: Boolean?,
        val text: String?
)
