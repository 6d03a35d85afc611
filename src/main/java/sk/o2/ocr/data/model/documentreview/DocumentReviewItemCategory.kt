/*
 * A review list entry carrying nothing but the Int nameRes.
 */
package sk.o2.ocr.data.model.documentreview

data class DocumentReviewItemCategory(
    val nameRes: Int,
) : DocumentReviewItem
