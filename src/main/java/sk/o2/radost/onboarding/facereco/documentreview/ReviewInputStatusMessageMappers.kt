/*
 * Turns a field's validation status into the message shown under the field. The result is null
 * while the status is pending or when a Valid status is not actually valid, and the checked text
 * for a valid field. For an invalid field the text is picked by the reason's ordinal, with the
 * caller's invalidMessage used for ordinal 1.
 */
package sk.o2.radost.onboarding.facereco.documentreview

import androidx.annotation.StringRes
import sk.o2.facereco.documentreview.BirthDateInvalidReason
import sk.o2.facereco.documentreview.DefaultInvalidReason
import sk.o2.facereco.documentreview.FieldInputValidationStatus
import sk.o2.facereco.documentreview.Invalid
import sk.o2.facereco.documentreview.Pending
import sk.o2.facereco.documentreview.Valid
import sk.o2.radost.R
import sk.o2.text.Texts

/**
 * The reason is cast to DefaultInvalidReason, so an Invalid status with another reason type throws
 * ClassCastException, and an ordinal above 2 throws NoWhenBranchMatchedException.
 */
fun defaultStatusMessage(
    status: FieldInputValidationStatus,
    @StringRes invalidMessage: Int,
): String? = when (status) {
    Pending -> null
    is Valid -> if (status.isValid) Texts.getText(R.string.document_review_field_checked) else null
    // Reasons are matched by their declaration order.
    is Invalid -> when ((status.reason as DefaultInvalidReason).ordinal) {
        0 -> Texts.getText(R.string.document_review_field_required)
        1 -> Texts.getText(invalidMessage)
        2 -> Texts.getText(R.string.document_review_field_refused)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Works like defaultStatusMessage, but the reason must be a BirthDateInvalidReason, whose ordinal
 * 3 yields the underage text.
 */
fun birthDateStatusMessage(
    status: FieldInputValidationStatus,
    @StringRes invalidMessage: Int,
): String? = when (status) {
    Pending -> null
    is Valid -> if (status.isValid) Texts.getText(R.string.document_review_field_checked) else null
    // Reasons are matched by their declaration order.
    is Invalid -> when ((status.reason as BirthDateInvalidReason).ordinal) {
        0 -> Texts.getText(R.string.document_review_field_required)
        1 -> Texts.getText(invalidMessage)
        2 -> Texts.getText(R.string.document_review_field_refused)
        3 -> Texts.getText(R.string.document_review_underage)
        else -> throw NoWhenBranchMatchedException()
    }
}
