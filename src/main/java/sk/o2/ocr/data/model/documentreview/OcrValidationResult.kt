/*
 * Serializable result of one validation check: which check ran, taken from a nested enum, and
 * whether it passed, both nullable.
 */
package sk.o2.ocr.data.model.documentreview

import kotlinx.serialization.Serializable

/**
 * @param code ex:"PERSONAL_NUMBER_CHECK"
 * @param valid ex: false
 *
 */

@Serializable
data class OcrValidationResult(
    val code: ValidationTypes?,
    val valid: Boolean?
) {

    /**
     * With default Json settings, a code not listed here makes deserialization fail.
     */
    enum class ValidationTypes {
        PERSONAL_NUMBER_CHECK,
        ISSUE_DATE_CHECK,
        BIRTH_DATE_CHECK,
        EXPIRY_DATE_CHECK,
        MRZ_CHECKSUM,
        MRZ_DATA_CHECK,
        AGE_CHECK,
        SEX_CHECK
    }
}
