package sk.o2.facereco.documentreview

/**
 * What the review screen knows about one field's value: not checked yet, read from the document
 * (highlighted for the user to check; valid once the backend accepted it), or refused.
 */
sealed interface FieldInputValidationStatus

object Pending : FieldInputValidationStatus

data class Valid(val isValid: Boolean, val highlighted: Boolean) : FieldInputValidationStatus

data class Invalid(val reason: InvalidReason) : FieldInputValidationStatus

sealed interface InvalidReason

/** Declaration order is the order the status message mappers read. */
enum class DefaultInvalidReason : InvalidReason { EMPTY, INVALID_FORMAT, REFUSED }

/** As [DefaultInvalidReason], plus the holder being under age. */
enum class BirthDateInvalidReason : InvalidReason { EMPTY, INVALID_FORMAT, REFUSED, UNDERAGE }
