/*
 * Supplies a CalendarMonth from a heat-map calendar state on each invoke, looking it up in the
 * state's h store by an index that depends on mode.
 */
package calendar;

import androidx.compose.foundation.lazy.LazyListItemInfo;

import com.kizitonwose.calendar.compose.heatmapcalendar.HeatMapCalendarState;
import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.data.DataStore;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class CalendarMonthSupplier implements Function0 {
    public final int mode;
    public final HeatMapCalendarState state;

    public CalendarMonthSupplier(HeatMapCalendarState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        DataStore dataStore;
        int index;

        switch (mode) {
            // Mode 0 takes its index from state.f.h(). Every other mode uses the index of the item
            // that CollectionsKt.K returns from state.f.j().j(), or 0 when that item is null.
            case 0:
                HeatMapCalendarState state = this.state;
                return (CalendarMonth) state.h.get(state.f.h());

            default:
                state = this.state;
                dataStore = state.h;
                LazyListItemInfo item = (LazyListItemInfo) CollectionsKt.K(state.f.j().j());

                index = 0;
                if (item != null) {
                    index = item.getIndex();
                }

                return (CalendarMonth) dataStore.get(index);
        }
    }
}
