package sk.o2.timestamp

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.time.Instant
import sk.o2.radost.base.utils.ValidationUtils

/** Reads and writes the backend's timestamps, in the app's [zoneId]. */
object TimestampParser {
    /** The backend's plain dates, e.g. "2024-05-01" (the alternative flow's ID dates). */
    val outputFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    /** The dates people type and documents print, e.g. "01.01.2031" (the alternative flow's form). */
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d.M.uuuu").withZone(zoneId)

    /**
     * An ISO-8601 timestamp with an offset, a bare date ("2024-05-01") or a date typed as the
     * form's [ValidationUtils.dateRegex] takes it, dots optional ("01.01.2031", "01012031"), the
     * dates at their start of day; throws DateTimeParseException for anything else.
     */
    fun parse(value: String): ZonedDateTime {
        val typed = ValidationUtils.dateRegex.matchEntire(value)
        return if (typed != null) {
            val (_, day, month, year) = typed.destructured
            LocalDate.parse("$day.$month.$year", dateFormatter).atStartOfDay(zoneId)
        } else if (value.length == 10) {
            LocalDate.parse(value).atStartOfDay(zoneId)
        } else {
            OffsetDateTime.parse(value).atZoneSameInstant(zoneId)
        }
    }

    /** [parse]'s instant in epoch milliseconds (the push messages' timestamps). */
    fun parseUtcToEpochMillis(value: String): Long = parse(value).toInstant().toEpochMilli()

    fun format(instant: Instant): String =
        DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(
            java.time.Instant.ofEpochMilli(instant.toEpochMilliseconds()).atZone(zoneId),
        )
}
