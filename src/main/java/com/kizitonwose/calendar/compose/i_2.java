package com.kizitonwose.calendar.compose;

import com.kizitonwose.calendar.core.OutDateStyle;

import java.time.DayOfWeek;
import java.time.YearMonth;

import kotlin.jvm.functions.Function0;

public final class i_2 implements Function0 {
    public final YearMonth x;
    public final YearMonth w;
    public final DayOfWeek y;
    public final YearMonth z;

    /**
     * The start month goes into w and the end month into x. invoke relies on this mapping to pass
     * them in start-then-end order.
     */
    public i_2(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek, YearMonth currentMonth) {
        this.w = startMonth;
        this.x = endMonth;
        this.y = firstDayOfWeek;
        this.z = currentMonth;
    }

    @Override
    public final Object invoke() {
        // The out-date style is always EndOfRow, and the last constructor argument is always null,
        // whatever the captured months are.
        OutDateStyle outDateStyle = OutDateStyle.EndOfRow;
        return new CalendarState(this.w, this.x, this.y, this.z, outDateStyle, null);
    }
}
