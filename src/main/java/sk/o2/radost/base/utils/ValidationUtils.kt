package sk.o2.radost.base.utils

import java.time.format.DateTimeParseException
import sk.o2.timestamp.TimestampParser

/**
 * Every pattern is anchored, so it must match the whole string. The date pattern checks shape
 * only, so 99.99.2020 passes.
 */
object ValidationUtils {

  val currentDayProvider: CurrentDayProvider? = null

  // letters separated by single whitespace, 2 to 50 characters
  val personNameRegex =
    "(?!.*[\\s]{2})^([\\p{L}])([\\s\\p{L}]{0,48})([\\p{L}])\$".toRegex()

  // like personNameRegex, also allowing hyphens, no two separators in a row
  val personNameWithHyphenRegex =
    "(?!.*[\\s-]{2})^([\\p{L}])([\\s\\p{L}-]{0,48})([\\p{L}])\$".toRegex()

  // ID card number
  val identityCardNumberRegex = "(^[A-Za-z]{2}\\d{6}\$)".toRegex()

  // Passport number
  val passportNumberRegex = "(^[A-Za-z0-9]{8,10}\$)".toRegex()

  /**
   * From 1 to 20 ASCII letters or digits, so empty input fails.
   */
  val alphanumericRegex = "(^[a-zA-Z0-9]{1,20}\$)".toRegex()

  val documentNumberRegex = "(^[A-Za-z0-9]{6,9}\$)".toRegex()

  // day and month of one or two digits, optional dots, four-digit year
  val dateRegex = "(^(\\d{2}|0\\d|\\d)\\.?(\\d{2}|0\\d|\\d)\\.?(\\d{4})\$)".toRegex()

  /**
   * A [dateRegex] date that [TimestampParser] reads as a day, so 32.13.2031 fails.
   */
  fun isExpirationDateValid(value: String): Boolean =
    dateRegex.matches(value) &&
      try {
        TimestampParser.parse(value)
        true
      } catch (e: DateTimeParseException) {
        false
      }
}
