/*
 * Checks the fields of a scanned document under review, setting each field's error flag and
 * returning an overall verdict. isDocumentValid first runs each field item's own check, then
 * non-empty checks on required fields, then the personal-number checksum, and last the expiry date
 * against the machine-readable zone. Most helpers write field.error as a side effect. The field
 * and combo lookups cast without checks, so a missing or wrongly typed entry throws.
 */
package sk.o2.ocr.utils

import java.time.Instant
import java.time.ZonedDateTime
import sk.o2.ocr.data.model.documentreview.DocumentReviewData
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemCombo
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemField
import sk.o2.ocr.data.model.documentreview.OcrValidationResult
import sk.o2.ocr.data.model.documentreview.ReviewFieldId
import sk.o2.timestamp.TimestampParser

object OcrValidationUtils {
    /**
     * Patterns wrapped in "(...)?" also match the empty string, so an empty value passes them.
     * REGISTER_NUMBER allows zero digits too. PERSONAL_NUMBER, STREET_NUMBER and CITY have no such
     * wrapper and reject an empty value. ZIP accepts five digits or three digits, a space and two
     * digits.
     */
    val fieldPatterns: HashMap<ReviewFieldId, Regex> = hashMapOf(
        ReviewFieldId.GIVEN_NAMES to Regex("""(^[^\d\t\r\n\v\f!"#$%&()*+/:;<=>?@\[\\\]_{|}~]{2,50}$)?"""),
        ReviewFieldId.SURNAME to Regex("""(^[^\d\t\r\n\v\f!"#$%&()*+/:;<=>?@\[\\\]_{|}~]{2,50}$)?"""),
        ReviewFieldId.PERSONAL_NUMBER to Regex("""^\d{2}([05][1-9]|[16][0-2])(0[1-9]|[1-2]\d|3[01])/?\d{3}[\dA]?$"""),
        ReviewFieldId.DOCUMENT_NUMBER to Regex("""(^(?i)[A-Z]{2}\d{6}$)?"""),
        ReviewFieldId.DATE_OF_EXPIRY to Regex("""(^([0]?[1-9]|[1|2][0-9]|[3][0|1])[.]([0]?[1-9]|[1][0-2])[.]([0-9]{4}|[0-9]{2})$)?"""),
        ReviewFieldId.STREET to Regex("""(^[ ]*[a-zA-Z0-9.,()\u013A\u0139\u00C1\u00C4\u00C9\u00CB\u00CD\u00D3\u00D4\u00D6\u00DA\u00DC\u00DA\u00DD\u00E1\u00E2\u00E4\u00E9\u00EB\u00ED\u00F3\u00F4\u00F6\u00FA\u00Fc\u00FC\u00FD\u010C\u010D\u010F\u0147\u0148\u0150\u0151\u0158\u0159\u0160\u0161\u0164\u0165\u016E\u016F\u0170\u0171\u017D\u017E\u013D\u013E\u011b\u010E\u002D\u0154\u0155\u011A\u011B\u0158\u0159]+([ ]*[a-zA-Z0-9.,()\u013A\u0139\u00C1\u00C4\u00C9\u00CB\u00CD\u00D3\u00D4\u00D6\u00DA\u00DC\u00DA\u00DD\u00E1\u00E2\u00E4\u00E9\u00EB\u00ED\u00F3\u00F4\u00F6\u00FA\u00Fc\u00FC\u00FD\u010C\u010D\u010F\u0147\u0148\u0150\u0151\u0158\u0159\u0160\u0161\u0164\u0165\u016E\u016F\u0170\u0171\u017D\u017E\u013D\u013E\u011b\u010E\u002D\u0154\u0155\u011A\u011B\u0158\u0159]+)*$)?"""),
        ReviewFieldId.STREET_NUMBER to Regex("""^\d+[A-Za-z]{0,2}$"""),
        ReviewFieldId.REGISTER_NUMBER to Regex("""^\d{0,10}$"""),
        ReviewFieldId.CITY to Regex("""^[ a-zA-Z0-9.,()\u00C1\u00C4\u00C9\u00CB\u00CD\u00D3\u00D4\u00D6\u00DA\u00DC\u00DA\u00DD\u00E1\u00E2\u00E4\u00E9\u00EB\u00ED\u00F3\u00F4\u00F6\u00FA\u00Fc\u00FC\u00FD\u010C\u010D\u010F\u0147\u0148\u0150\u0151\u0158\u0159\u0160\u0161\u0164\u0165\u016E\u016F\u0170\u0171\u017D\u017E\u013D\u013E\u011b\u010E\u002D\u0154\u0155\u011A\u011B\u0158\u0159]{2,46}$"""),
        ReviewFieldId.ZIP to Regex("""(^\d{5}$|^\d{3}[ ]\d{2}$)?"""),
    )

    /**
     * Acts only when the data holds an MRZ_CHECKSUM validation marked valid. It then needs the
     * expiry field, parsed to millis, to equal the MRZ expiry truncated to midnight. A mismatch
     * marks an error. A match leaves the field's error flag as it was.
     */
    private fun validateMrzDate(field: DocumentReviewItemField, data: DocumentReviewData): Boolean {
        val fieldDate = field.resolvedValue
        (data.validations ?: emptyList()).forEach { validation ->
            if (validation.code == OcrValidationResult.ValidationTypes.MRZ_CHECKSUM && validation.valid == true) {
                try {
                    val mrzDateExpiry =
                        TimestampParser.parseDateToMillis(fieldDate)
                    val expiryDate = mrzDateExpiry == Instant.from(
                        ZonedDateTime.from(
                            TimestampParser.dateFormatter.parse(
                                data.mrz?.dateOfExpiry?.text!!
                            )
                        ).withHour(0).withMinute(0).withSecond(0).withNano(0)
                    ).toEpochMilli()
                    if (!expiryDate) {
                        field.error = true
                        return false
                    }
                } catch (e: Exception) {
                    // Expiry date not comparable: fall back to the date-of-birth rule
                    try {
                        val dateOfBirthField =
                            data.fields[ReviewFieldId.DATE_OF_BIRTH] as DocumentReviewItemField
                        val dateOfBirthIsOld =
                            TimestampParser.parseDateToMillis(dateOfBirthField.resolvedValue) < TimestampParser.parseDateToMillis(
                                "01.07.1952"
                            )
                        if (dateOfBirthIsOld) field.error = false else field.error = true
                        return dateOfBirthIsOld
                    } catch (e: Exception) {
                        field.error = true
                        return false
                    }
                }
            }
        }
        // Also reached when no passing checksum validation exists, with field.error untouched.
        return true
    }

    private fun validatePersonalNumber(field: DocumentReviewItemField): Boolean {
        val personalNumber = field.resolvedValue
        // Slashes and any other non-digits are dropped before the check.
        val onlyDigitsNumber = personalNumber.replace("[^0-9]".toRegex(), "")
        if (onlyDigitsNumber.isEmpty()) {
            field.error = true
            return false
        }

        // Only ten-digit values must divide by 11. For example, "780101/0000" becomes 7801010000,
        // which leaves 3, so it fails. Values of any other length pass.
        val isValid = if (onlyDigitsNumber.length == 10) {
            onlyDigitsNumber.toLong() % 11 == 0L
        } else true
        field.error = !isValid
        return isValid
    }

    private fun validateNotEmpty(field: DocumentReviewItemField): Boolean {
        val enteredValue = field.resolvedValue
        val isValid = enteredValue.isNotEmpty()
        field.error = !isValid
        return isValid
    }

    /**
     * The cast throws if STATE is missing or is not a combo.
     */
    fun isSlovakDocument(data: DocumentReviewData): Boolean {
        return (data.fields[ReviewFieldId.STATE] as DocumentReviewItemCombo).code == "SK"
    }

    fun isDocumentValid(data: DocumentReviewData): Boolean {
        // Every check runs so that each field gets its error state updated
        var isValid = true
        // Each check is written as "check && isValid" so the check runs even after an earlier
        // failure and every field gets its error flag updated.
        data.buildItems().forEach { item ->
            if (item is DocumentReviewItemField) {
                // For a non-Slovak document the ZIP field skips its own check, but the non-empty
                // check below still covers it.
                if (item.id == "ZIP" && !isSlovakDocument(data)) return@forEach
                isValid = item.isValid() && isValid
            }
        }

        val fields = data.fields
        isValid = validateNotEmpty(fields[ReviewFieldId.DOCUMENT_NUMBER] as DocumentReviewItemField) && isValid
        isValid = validateNotEmpty(fields[ReviewFieldId.GIVEN_NAMES] as DocumentReviewItemField) && isValid
        isValid = validateNotEmpty(fields[ReviewFieldId.SURNAME] as DocumentReviewItemField) && isValid
        isValid = validateNotEmpty(fields[ReviewFieldId.REGISTER_NUMBER] as DocumentReviewItemField) && isValid
        isValid = validateNotEmpty(fields[ReviewFieldId.CITY] as DocumentReviewItemField) && isValid
        isValid = validateNotEmpty(fields[ReviewFieldId.STREET] as DocumentReviewItemField) && isValid
        isValid = validateNotEmpty(fields[ReviewFieldId.ZIP] as DocumentReviewItemField) && isValid
        // STATE only needs a non-empty value and has no error flag set here.
        isValid = (fields[ReviewFieldId.STATE] as DocumentReviewItemCombo).value.isNotEmpty() && isValid
        isValid = validatePersonalNumber(fields[ReviewFieldId.PERSONAL_NUMBER] as DocumentReviewItemField) && isValid
        return validateMrzDate(
            fields[ReviewFieldId.DATE_OF_EXPIRY] as DocumentReviewItemField,
            data
        ) && isValid
    }
}
