/*
 * Draws a month grid that can be paged and reports taps through onDayClick. The only state it
 * keeps is the month on screen. The caller owns startDate and endDate and must pass them back in
 * for the selection to change. The header pages between the month bounds, the weekday row starts
 * on the chosen first day, and the grid pads the month with blank cells so each date sits under
 * its weekday.
 */
package sk.o2.daterangepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle as JavaTextStyle
import java.util.Locale

/**
 * A month calendar for picking a date range: arrows page between [minMonth] and [maxMonth]; days
 * after [today] are disabled; the picked start and end show as thumbs, the days between them on
 * [rangeBetweenColor]. [monthLabel] formats the month title (month and year by default);
 * weeks start on Monday unless [startWeekOnSunday].
 */
@Composable
fun DateRangePicker(
    modifier: Modifier = Modifier,
    today: LocalDate,
    startDate: LocalDate?,
    endDate: LocalDate?,
    minMonth: YearMonth,
    maxMonth: YearMonth,
    monthTextStyle: TextStyle,
    headerTextStyle: TextStyle,
    monthPagerColor: Color,
    pastDateColor: Color,
    defaultDateColor: Color,
    disabledDateColor: Color,
    activeThumbColor: Color,
    inactiveThumbColor: Color,
    rangeBetweenColor: Color,
    monthLabel: ((YearMonth) -> String)? = null,
    startWeekOnSunday: Boolean = false,
    onDayClick: (LocalDate) -> Unit,
) {
    // Keyed on the bounds, so the shown month resets when either bound changes but not when the
    // picked dates do. It opens on the end date's month, otherwise the start date's, otherwise
    // today's, clamped into range; for example, an end date before minMonth opens minMonth.
    var month by remember(minMonth, maxMonth) {
        mutableStateOf(YearMonth.from(endDate ?: startDate ?: today).coerceIn(minMonth, maxMonth))
    }
    // Read on each composition, so the month and weekday names follow the device's default locale.
    val locale = Locale.getDefault()
    Column(modifier) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Disabled at minMonth, so paging never goes below the lower bound; YearMonth compares
            // in calendar order.
            IconButton(onClick = { month = month.minusMonths(1) }, enabled = month > minMonth) {
                Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null, tint = monthPagerColor)
            }
            // The default title is the full standalone month name followed by the year.
            Text(
                text = monthLabel?.invoke(month)
                    ?: "${month.month.getDisplayName(JavaTextStyle.FULL_STANDALONE, locale)} ${month.year}",
                style = monthTextStyle,
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f),
            )
            // Disabled at maxMonth, which is the matching upper limit.
            IconButton(onClick = { month = month.plusMonths(1) }, enabled = month < maxMonth) {
                Icon(Icons.Default.KeyboardArrowRight, contentDescription = null, tint = monthPagerColor)
            }
        }
        val firstDay = if (startWeekOnSunday) DayOfWeek.SUNDAY else DayOfWeek.MONDAY
        // The weekday headings start at firstDay, and DayOfWeek.plus wraps around, so a Sunday
        // start gives Sunday through Saturday.
        Row(Modifier.fillMaxWidth()) {
            (0L until 7L).forEach { offset ->
                Text(
                    text = firstDay.plus(offset).getDisplayName(JavaTextStyle.SHORT_STANDALONE, locale),
                    style = headerTextStyle,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f),
                )
            }
        }
        // Blank cells before the first day of the month.
        val leading = (month.atDay(1).dayOfWeek.value - firstDay.value + 7) % 7
        // DayOfWeek values run from Monday 1 to Sunday 7. A month that starts on a Wednesday (3)
        // gets (3 − 1 + 7) % 7 = 2 leading blanks with Monday first and (3 − 7 + 7) % 7 = 3 with
        // Sunday first; adding 7 keeps the remainder from going negative.
        val cells = List(leading) { null } + (1..month.lengthOfMonth()).map { month.atDay(it) }
        // The last week can have fewer than seven cells; getOrNull fills its tail with empty boxes
        // so the columns stay aligned.
        cells.chunked(7).forEach { week ->
            Row(Modifier.fillMaxWidth()) {
                for (index in 0 until 7) {
                    val day = week.getOrNull(index)
                    Box(Modifier.weight(1f).aspectRatio(1f), contentAlignment = Alignment.Center) {
                        if (day != null) {
                            // Today and earlier days can be tapped; later days cannot.
                            val enabled = !day.isAfter(today)
                            // A day is a thumb when it equals either end, even while only one end
                            // is set.
                            val isThumb = day == startDate || day == endDate
                            // Strictly between: the ends are drawn as thumbs instead, and nothing
                            // counts as between until both ends exist.
                            val isBetween = startDate != null && endDate != null && day > startDate && day < endDate
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1f)
                                    .padding(2.dp)
                                    .clip(CircleShape)
                                    .background(
                                        when {
                                            // Thumbs use the active color once endDate is set and
                                            // the inactive color while it is null. Days between
                                            // get the range color, and all other days get none.
                                            isThumb && endDate != null -> activeThumbColor
                                            isThumb -> inactiveThumbColor
                                            isBetween -> rangeBetweenColor
                                            else -> Color.Transparent
                                        }
                                    )
                                    .clickable(enabled = enabled) { onDayClick(day) },
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = day.dayOfMonth.toString(),
                                    color = when {
                                        // Future days take the disabled color, earlier days the
                                        // past color, and today itself the default color.
                                        !enabled -> disabledDateColor
                                        day.isBefore(today) -> pastDateColor
                                        else -> defaultDateColor
                                    },
                                    style = headerTextStyle,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
