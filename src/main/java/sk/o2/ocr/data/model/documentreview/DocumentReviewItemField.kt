/*
 * Models one editable review field on a document page, layering a user edit and a confirmed value
 * over the recognized value.
 */
package sk.o2.ocr.data.model.documentreview

import androidx.annotation.StringRes
import sk.o2.ocr.data.model.processdocument.DocumentPage

data class DocumentReviewItemField(
    val documentPage: DocumentPage,
    val id: String,
    val nameRes: Int,
    var value: String,
    val confirmedValue: String?,
    var userValue: String?,
    var warning: Boolean,
    var error: Boolean,
    val rect: Roi?,
    val editRule: DocumentReviewResponseFieldEditRule?,
    val editRuleValue: String,
    val validationRegex: Regex?,
    @StringRes val editErrorRes: Int?,
    @StringRes val editTitleRes: Int?,
) : DocumentReviewItem {
    /**
     * The user edit wins, then the confirmed value, then the recognized value; with userValue null
     * and confirmedValue "AB1", the result is "AB1".
     */
    fun getResolvedValue() = userValue ?: confirmedValue ?: value ?: error("Review value was not provided on: $id")

    /**
     * A field with no regex is valid; otherwise the regex must match the entire resolved value,
     * not just part of it.
     */
    fun isValid() = validationRegex?.matches(getResolvedValue()) ?: true
}
