/*
 * Captures every argument of one DateRangePicker call, with its two changed-state masks, so the
 * call can be repeated later with whatever Composer is supplied. invoke takes the Composer from
 * its first argument and ignores the value of the Integer second argument. It recomputes both
 * masks through updateChangedFlags and calls DateRangePickerKt.DateRangePicker with the stored
 * values in their original order, returning Unit.
 */
package daterangepicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.time.LocalDate;
import java.time.YearMonth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.daterangepicker.DateRangePickerKt;

public final class DateRangePickerFullContent implements Function2 {
    public final Modifier modifier;
    public final LocalDate minDate;
    public final LocalDate maxDate;
    public final LocalDate initialDate;
    public final YearMonth firstMonth;
    public final YearMonth lastMonth;
    public final TextStyle headerStyle;
    public final TextStyle titleStyle;
    public final long selectedColor;
    public final long rangeColor;
    public final long todayColor;
    public final long dayColor;
    public final long disabledColor;
    public final long headerColor;
    public final long borderColor;
    public final YearMonth currentMonth;
    public final boolean isVertical;
    public final Function1 onDayClick;
    /**
     * First changed-state mask of the captured call; invoke sets its lowest bit before updating
     * it.
     */
    public final int changedFlags;
    /**
     * Second mask, needed because the call has more parameters than one mask covers.
     */
    public final int changedFlags2;

    public DateRangePickerFullContent(Modifier modifier, LocalDate minDate, LocalDate maxDate, LocalDate initialDate, YearMonth firstMonth, YearMonth lastMonth, TextStyle headerStyle, TextStyle titleStyle, long selectedColor, long rangeColor, long todayColor, long dayColor, long disabledColor, long headerColor, long borderColor, YearMonth currentMonth, boolean isVertical, Function1 onDayClick, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.initialDate = initialDate;
        this.firstMonth = firstMonth;
        this.lastMonth = lastMonth;
        this.headerStyle = headerStyle;
        this.titleStyle = titleStyle;
        this.selectedColor = selectedColor;
        this.rangeColor = rangeColor;
        this.todayColor = todayColor;
        this.dayColor = dayColor;
        this.disabledColor = disabledColor;
        this.headerColor = headerColor;
        this.borderColor = borderColor;
        this.currentMonth = currentMonth;
        this.isVertical = isVertical;
        this.onDayClick = onDayClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 on the first mask is the Compose force flag, so the repeated DateRangePicker runs
        // its body instead of skipping when its inputs are unchanged.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Only the first mask gets the force bit; the second is updated just as it was captured.
        int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // Arguments keep the order of the constructor call, and the stored references and long
        // values go to DateRangePicker unchanged.
        DateRangePickerKt.DateRangePicker(modifier, minDate, maxDate, initialDate, firstMonth, lastMonth, headerStyle, titleStyle, selectedColor, rangeColor, todayColor, dayColor, disabledColor, headerColor, borderColor, currentMonth, isVertical, onDayClick, composer, updatedChangedFlags, updatedChangedFlags2);
        return Unit.INSTANCE;
    }
}
