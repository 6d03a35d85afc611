/*
 * A read-only review item whose label and value come from string resources, with a default code.
 */
package sk.o2.ocr.data.model.documentreview

import androidx.annotation.StringRes

data class DocumentReviewItemFieldDisabled(
    val id: String,
    @StringRes val nameRes: Int,
    @StringRes val valueRes: Int,
    val code: String = "SK",
) : DocumentReviewItem
