package sk.o2.regex

import java.time.LocalDate

/** Today's date; the date-of-birth checks compare with it. */
fun interface CurrentDayProvider {
    fun today(): LocalDate
}
