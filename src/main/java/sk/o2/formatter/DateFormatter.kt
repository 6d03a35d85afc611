/*
 * Holds three formatters fixed to the Slovak locale: a medium date with a short time, a short time
 * alone, and a fixed 24-hour "HH:mm" pattern that pads to two digits, e.g. "09:05".
 */
package sk.o2.formatter

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

object DateFormatter {

    val dateTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
            .withLocale(slovakLocale)

    val timeFormatter: DateTimeFormatter = DateTimeFormatter
        .ofLocalizedTime(FormatStyle.SHORT)
        .withLocale(slovakLocale)

    val headerTimeFormatter: DateTimeFormatter = DateTimeFormatter
        .ofPattern("HH:mm")
        .withLocale(slovakLocale)
}
