/*
 * Builds document review field models from the OCR review response and supplies the string
 * resources each field uses for its label, title and validation error. createField searches the
 * response for a field whose type equals the field id's name and fills the model from that field's
 * first line, using all three resource lookups and the pattern table. When nothing matches, it
 * falls back to createDefaultField. Each lookup throws for ids its when does not list, so a new
 * ReviewFieldId has to be added to all three before any field with it can be created.
 */
package sk.o2.ocr.data

import sk.o2.ocr.data.model.documentreview.ApiDocumentReviewResponse
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemField
import sk.o2.ocr.data.model.documentreview.ReviewFieldId
import sk.o2.ocr.data.model.processdocument.DocumentPage
import sk.o2.ocr.utils.OcrValidationUtils
import sk.o2.radost.base.R

object OcrMapper {
    /**
     * Covers the same fourteen ids as the title and error lookups, and every one of them gets a
     * label, so this lookup never returns null.
     */
    fun getTextRes(id: ReviewFieldId): Int {
        return when (id) {
            ReviewFieldId.SURNAME -> R.string.review_last_name_text
            ReviewFieldId.GIVEN_NAMES -> R.string.review_first_name_text
            ReviewFieldId.DOCUMENT_NUMBER -> R.string.review_document_number_text
            ReviewFieldId.NATIONALITY -> R.string.review_nationality_text
            ReviewFieldId.PERSONAL_NUMBER -> R.string.review_birth_number_text
            ReviewFieldId.DATE_OF_BIRTH -> R.string.review_date_of_birth_text
            ReviewFieldId.DATE_OF_EXPIRY -> R.string.review_date_of_expiration_text
            ReviewFieldId.CITY -> R.string.review_city_text
            ReviewFieldId.STREET -> R.string.review_street_text
            ReviewFieldId.REGISTER_NUMBER -> R.string.review_register_number_text
            ReviewFieldId.STREET_NUMBER -> R.string.review_street_number_text
            ReviewFieldId.ZIP -> R.string.review_zip_text
            ReviewFieldId.STATE -> R.string.review_state_text
            ReviewFieldId.ADDRESS -> R.string.review_address_text
            else -> {
                throw IllegalStateException("Unknown reviewFieldId ${id.name}")
            }
        }
    }

    /**
     * Most fields get a title, but NATIONALITY, ADDRESS and DATE_OF_BIRTH get null, and that null
     * is passed on as the field's title.
     */
    fun getTitleRes(id: ReviewFieldId): Int? {
        return when (id) {
            ReviewFieldId.SURNAME -> R.string.document_review_last_name_title
            ReviewFieldId.GIVEN_NAMES -> R.string.document_review_first_name_title
            ReviewFieldId.DOCUMENT_NUMBER -> R.string.document_review_document_number_title
            ReviewFieldId.PERSONAL_NUMBER -> R.string.document_review_birth_number_title
            ReviewFieldId.CITY -> R.string.document_review_address_city_title
            ReviewFieldId.STREET -> R.string.document_review_address_street_title
            ReviewFieldId.REGISTER_NUMBER -> R.string.document_review_address_register_number_title
            ReviewFieldId.STREET_NUMBER -> R.string.document_review_address_street_number_title
            ReviewFieldId.ZIP -> R.string.document_review_address_zip_title
            ReviewFieldId.STATE -> R.string.document_review_address_state_title
            ReviewFieldId.DATE_OF_EXPIRY -> R.string.document_review_expiration_date_title
            ReviewFieldId.NATIONALITY -> null
            ReviewFieldId.ADDRESS -> null
            ReviewFieldId.DATE_OF_BIRTH -> null
            else -> {
                throw IllegalStateException("Unknown reviewFieldId ${id.name}")
            }
        }
    }

    /**
     * NATIONALITY, STATE, ADDRESS and DATE_OF_BIRTH get no validation message, so STATE has a
     * title but no error text.
     */
    fun getValidationErrorRes(id: ReviewFieldId): Int? {
        return when (id) {
            ReviewFieldId.SURNAME -> R.string.last_name_validation_error
            ReviewFieldId.GIVEN_NAMES -> R.string.first_name_validation_error
            ReviewFieldId.DOCUMENT_NUMBER -> R.string.id_document_validation_error
            ReviewFieldId.PERSONAL_NUMBER -> R.string.birth_number_validation_error
            ReviewFieldId.CITY -> R.string.city_validation_error
            ReviewFieldId.STREET -> R.string.street_validation_error
            ReviewFieldId.REGISTER_NUMBER -> R.string.register_number_validation_error
            ReviewFieldId.STREET_NUMBER -> R.string.street_number_validation_error
            ReviewFieldId.ZIP -> R.string.zip_code_validation_error
            ReviewFieldId.DATE_OF_EXPIRY -> R.string.expiration_date_validation_error
            ReviewFieldId.NATIONALITY -> null
            ReviewFieldId.STATE -> null
            ReviewFieldId.ADDRESS -> null
            ReviewFieldId.DATE_OF_BIRTH -> null
            else -> {
                throw IllegalStateException("Unknown reviewFieldId ${id.name}")
            }
        }
    }

    /**
     * Returns on the first line of the first field whose type string equals reviewFieldId.name;
     * for example, ReviewFieldId.CITY matches type "CITY". With duplicate types, the first match
     * in the iteration order of documentFields.values wins.
     */
    fun createField(
        reviewFieldId: ReviewFieldId,
        response: ApiDocumentReviewResponse,
    ): DocumentReviewItemField {
        // The type check sits inside the line loop, so a matching field whose lines are null or
        // empty is skipped and the search goes on.
        response.documentFields.values.forEach { field ->
            field.lines?.forEach { line ->
                if (field.type == reviewFieldId.name) {
                    // The page type, value and both threshold flags of the matched line are
                    // asserted non-null, so a null there throws instead of falling back to the
                    // default field. The OCR value is stored twice, as fieldOCRValue and as
                    // originalValue.
                    return DocumentReviewItemField(
                        documentPageType = field.pageType!!,
                        fieldIdentifier = field.type!!,
                        fieldName = getTextRes(reviewFieldId),
                        fieldOCRValue = line.value!!,
                        fieldUserValue = line.confirmedValue,
                        fieldUserStringValue = null,
                        fieldOcrWarningThreshold = line.thresholdWarning!!,
                        fieldOcrErrorThreshold = line.thresholdError!!,
                        roi = line.roi,
                        roiEditRuleName = line.editRule,
                        originalValue = line.value!!,
                        pattern = OcrValidationUtils.fieldPatterns[reviewFieldId],
                        validationError = getValidationErrorRes(reviewFieldId),
                        title = getTitleRes(reviewFieldId),
                    )
                }
            }
        }
        // Reached when no field with lines matches, including when documentFields is empty.
        return createDefaultField(reviewFieldId)
    }

    /**
     * Placeholder with no page, no ROI and empty OCR and original values; the error threshold flag
     * is true and the warning flag false.
     */
    fun createDefaultField(reviewFieldId: ReviewFieldId): DocumentReviewItemField {
        return DocumentReviewItemField(
            documentPageType = DocumentPage.NOT_DEFINED,
            fieldIdentifier = reviewFieldId.name,
            fieldName = getTextRes(reviewFieldId),
            fieldOCRValue = "",
            fieldUserValue = null,
            fieldOcrErrorThreshold = true,
            fieldOcrWarningThreshold = false,
            roi = null,
            roiEditRuleName = null,
            pattern = OcrValidationUtils.fieldPatterns[reviewFieldId],
            fieldUserStringValue = null,
            validationError = getValidationErrorRes(reviewFieldId),
            title = getTitleRes(reviewFieldId),
            originalValue = "",
        )
    }
}
