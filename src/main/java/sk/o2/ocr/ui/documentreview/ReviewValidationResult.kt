/*
 * Outcome of validating the review: a status plus an optional error kind, with equality and
 * hashing written by hand as value semantics.
 */
package sk.o2.ocr.ui.documentreview

class ReviewValidationResult(
    val result: Status,
    val errorType: ValidationError?,
) {

    enum class Status {
        OK,
        ERROR,
    }

    enum class ValidationError {
        EDIT_RULE_BROKEN,
        MISSING_MANDATORY_FIELD,
        GENERAL_ERROR,
        WRONG_DATE_OF_EXPIRY,
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewValidationResult) return false

        // Two results are equal only when both status and error kind match, and two null error
        // kinds count as equal.
        if (result != other.result) return false
        return errorType == other.errorType
    }

    override fun hashCode(): Int {
        var hash = result.hashCode()
        // Combines the two fields with a multiplier of 31, and a null error kind adds 0, which
        // keeps the hash consistent with equals.
        hash = 31 * hash + (errorType?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String =
        "ReviewValidationResult(result=$result, errorType=$errorType)"
}
