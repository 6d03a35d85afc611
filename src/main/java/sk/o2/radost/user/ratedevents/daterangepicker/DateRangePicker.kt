/*
 * Wraps the shared sk.o2.daterangepicker.DateRangePicker composable, fixing its width at 440 dp
 * and taking its text styles and colors from this app's theme, while the dates, month bounds and
 * click callback pass through unchanged.
 */
package sk.o2.radost.user.ratedevents.daterangepicker

import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.YearMonth
import sk.o2.radost.base.theme.lightOverlay
import sk.o2.radost.base.theme.paleTeal
import sk.o2.radost.base.theme.purple
import sk.o2.radost.base.theme.shadow

@Composable
fun DateRangePicker(
    today: LocalDate,
    startDate: LocalDate?,
    endDate: LocalDate?,
    minMonth: YearMonth,
    maxMonth: YearMonth,
    onDayClick: (LocalDate) -> Unit,
) {
    // The unnamed null and false fill, in declaration order, the two parameters of the library
    // function that follow rangeBetweenColor, so reordering that signature would silently change
    // their meaning.
    sk.o2.daterangepicker.DateRangePicker(
        modifier = Modifier.width(440.dp),
        today = today,
        startDate = startDate,
        endDate = endDate,
        minMonth = minMonth,
        maxMonth = maxMonth,
        monthTextStyle = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold),
        headerTextStyle = MaterialTheme.typography.body2,
        monthPagerColor = purple,
        pastDateColor = shadow,
        defaultDateColor = LocalContentColor.current,
        disabledDateColor = MaterialTheme.colors.onSurface,
        activeThumbColor = lightOverlay,
        inactiveThumbColor = lightOverlay,
        rangeBetweenColor = paleTeal,
        null,
        false,
        onDayClick = onDayClick,
    )
}
