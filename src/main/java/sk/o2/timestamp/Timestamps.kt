package sk.o2.timestamp

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException

/** The zone the app shows dates and times in. */
val zoneId: ZoneId = ZoneId.of("Europe/Bratislava")

/**
 * An ISO-8601 timestamp with an offset (e.g. "2024-05-01T12:00:00+02:00") as epoch milliseconds;
 * null when [value] is not one.
 */
fun parseTimestamp(value: String): Long? =
    try {
        OffsetDateTime.parse(value).toInstant().toEpochMilli()
    } catch (e: DateTimeParseException) {
        null
    }
