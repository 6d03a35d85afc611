/*
 * Packs two zero-argument actions into one Function0, with kind choosing the action and first and
 * second holding its inputs. Kind 0 copies a CalendarRange's selection and total bounds into a
 * Bundle, builds a DateRangePickerDialogController from it and returns that dialog. Any other kind
 * passes the stored CategoryChip to the stored Function1 and returns Unit.
 */
package sk.o2.radost.user.ratedevents;

import android.os.Bundle;

import com.bluelinelabs.conductor.Controller;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sk.o2.radost.user.ratedevents.daterangepicker.DateRangePickerDialogController;

public final class RatedEventsClickHandler implements Function0 {
    /**
     * Selects the branch in invoke: 0 builds the date range dialog, and every other value runs the
     * chip callback.
     */
    public final int kind;
    /**
     * These are typed only by the casts in invoke, so they must match kind. Kind 0 needs a
     * CalendarRange and a RatedEventsController; other kinds need a Function1 and a CategoryChip.
     * Any other pairing throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public RatedEventsClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CalendarRange calendarRangePickerStyle = (CalendarRange) this.first;
                RatedEventsController controller = (RatedEventsController) this.second;
                CalendarRange.Selection selection = calendarRangePickerStyle.selection;
                long selectionFrom = selection.start;
                long selectionTo = selection.end;
                CalendarRange.Total total = calendarRangePickerStyle.total;
                long maxDate = total.start;
                long minDate = total.end;
                // Each of the four bounds gets its own key: selection start and end, then
                // total.start under the total start key and total.end under the total end key.
                Bundle args = new Bundle();
                args.putLong("key.selection_start_millis", selectionFrom);
                args.putLong("key.selection_end_millis", selectionTo);
                args.putLong("key.total_start_millis", maxDate);
                args.putLong("key.total_end_millis", minDate);
                Controller dateRangePickerDialogController = new DateRangePickerDialogController(args);
                // The rated events controller is passed to the new dialog through n0 before the
                // dialog is returned.
                dateRangePickerDialogController.n0(controller);
                return dateRangePickerDialogController;
            default:
                Function1 function1 = (Function1) this.first;
                CategoryChip categoryChip = (CategoryChip) this.second;
                function1.invoke(categoryChip);
                return Unit.INSTANCE;
        }
    }
}
