/*
 * Builds a new CalendarState from the stored start, end and current months and first day of week
 * each time it is invoked.
 */
package com.kizitonwose.calendar.compose;

import com.kizitonwose.calendar.core.OutDateStyle;

import java.time.DayOfWeek;
import java.time.YearMonth;

import kotlin.jvm.functions.Function0;

public final class i_2 implements Function0 {
    public final YearMonth endMonth;
    public final YearMonth startMonth;
    public final DayOfWeek firstDayOfWeek;
    public final YearMonth currentMonth;

    public i_2(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek, YearMonth currentMonth) {
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        this.firstDayOfWeek = firstDayOfWeek;
        this.currentMonth = currentMonth;
    }

    @Override
    public final Object invoke() {
        // The out-date style is always EndOfRow here rather than a constructor parameter, and null
        // fills the last CalendarState argument.
        OutDateStyle outDateStyle = OutDateStyle.EndOfRow;
        return new CalendarState(this.startMonth, this.endMonth, this.firstDayOfWeek, this.currentMonth, outDateStyle, null);
    }
}
