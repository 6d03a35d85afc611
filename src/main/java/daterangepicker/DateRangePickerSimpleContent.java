/*
 * Stores the inputs of one DateRangePickerKt.Day call for a single CalendarDay so the call can be
 * repeated with a Composer supplied later. invoke reads the Composer from its first argument and
 * discards the value of the Integer second argument. It forces the call through the mask and draws
 * the day again with the stored dates, colors, selectable flag and click handler.
 */
package daterangepicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import com.kizitonwose.calendar.core.CalendarDay;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.daterangepicker.DateRangePickerKt;

public final class DateRangePickerSimpleContent implements Function2 {
    public final CalendarDay day;
    public final LocalDate startDate;
    public final LocalDate endDate;
    public final LocalDate selectedDate;
    public final TextStyle style;
    public final long selectedColor;
    public final long rangeColor;
    public final long todayColor;
    public final long dayColor;
    public final long disabledColor;
    public final boolean isSelectable;
    public final Function1 onClick;
    /**
     * Changed-state mask captured with the call; invoke sets its lowest bit before passing it on.
     */
    public final int changedFlags;

    public DateRangePickerSimpleContent(CalendarDay day, LocalDate startDate, LocalDate endDate, LocalDate selectedDate, TextStyle style, long selectedColor, long rangeColor, long todayColor, long dayColor, long disabledColor, boolean isSelectable, Function1 onClick, int changedFlags) {
        this.day = day;
        this.startDate = startDate;
        this.endDate = endDate;
        this.selectedDate = selectedDate;
        this.style = style;
        this.selectedColor = selectedColor;
        this.rangeColor = rangeColor;
        this.todayColor = todayColor;
        this.dayColor = dayColor;
        this.disabledColor = disabledColor;
        this.isSelectable = isSelectable;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is the Compose force flag, so the day is drawn again in full rather than skipped
        // because its inputs are unchanged.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // No argument is checked or copied here; the stored references go straight to Day.
        DateRangePickerKt.Day(day, startDate, endDate, selectedDate, style, selectedColor, rangeColor, todayColor, dayColor, disabledColor, isSelectable, onClick, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
