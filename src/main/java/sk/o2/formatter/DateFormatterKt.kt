/*
 * Date helpers for epoch milliseconds. toLocalDateTime turns each value into a local date-time in
 * the shared zoneId, which is then compared by calendar day or rendered as Slovak day-and-month
 * text or a short time.
 */
package sk.o2.formatter

import java.time.Instant
import java.time.LocalDateTime
import java.time.Month
import java.time.temporal.ChronoUnit

import sk.o2.timestamp.zoneId

/**
 * Counts whole calendar days from now's midnight to before's midnight, so the result is positive
 * when before is later; e.g. 23:00 today against 01:00 tomorrow gives 1.
 */
fun daysBetween(before: Long, now: Long): Long {
    return ChronoUnit.DAYS.between(now.toLocalDateTime().toLocalDate().atStartOfDay(),
        before.toLocalDateTime().toLocalDate().atStartOfDay())
}

fun formatDayMonth(flags: Int, dateInMillis: Long): String {
    // A clear bit 1 returns just the day and overrides the other bits. A clear bit 2 drops the
    // year, and a set bit 4 shows the month as a number; e.g. the fifth of March with flags 1
    // gives "5. Marec".
    val hideTime = (flags and 1) == 0
    val hideYear = (flags and 2) == 0
    val monthInWords = (flags and 4) == 0
    val datetime = dateInMillis.toLocalDateTime()
    val month = if(monthInWords) {
        datetime.month.toMonthString()
    } else {
        "${datetime.monthValue}."
    }
    return when {
        hideTime -> {
            "${datetime.dayOfMonth}."
        }

        hideYear -> {
            "${datetime.dayOfMonth}.\u00A0" + month
        }

        else -> {
            "${datetime.dayOfMonth}.\u00A0" + month + "\u00A0${datetime.year}"
        }
    }
}

fun formatTime(dateInMillis: Long): String {
    val datetime = dateInMillis.toLocalDateTime()
    return DateFormatter.timeFormatter.format(datetime)
}

fun Month.toMonthString(): String {
    return when(this) {
        Month.JANUARY -> "Január"
        Month.FEBRUARY -> "Február"
        Month.MARCH -> "Marec"
        Month.APRIL -> "Apríl"
        Month.MAY -> "Máj"
        Month.JUNE -> "Jún"
        Month.JULY -> "Júl"
        Month.AUGUST -> "August"
        Month.SEPTEMBER -> "September"
        Month.OCTOBER -> "Október"
        Month.NOVEMBER -> "November"
        Month.DECEMBER -> "December"
    }
}

fun Long.toLocalDateTime(): LocalDateTime {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), zoneId)
}
