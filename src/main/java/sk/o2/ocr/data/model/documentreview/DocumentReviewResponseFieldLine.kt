/*
 * Serializable model of one reviewed field line: recognized and confirmed values, an edit rule, a
 * region and two threshold flags.
 */
package sk.o2.ocr.data.model.documentreview

import kotlinx.serialization.Serializable

@Serializable
data class DocumentReviewResponseFieldLine(
        val confirmedValue: String?,
        val editRule: DocumentReviewResponseFieldEditRule?,
        val roi: Roi?,
        val thresholdError: Boolean?,
        val thresholdWarning: Boolean?,
        val value: String?
)
