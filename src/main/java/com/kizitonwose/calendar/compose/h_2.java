/*
 * Reads a CalendarMonth out of a CalendarState's DataStore, with w choosing how the index is
 * found. When w is 0 it uses the index from g.h(). Any other value uses the index of the item
 * CollectionsKt.K takes from g.j().j().
 */
package com.kizitonwose.calendar.compose;

import androidx.compose.foundation.lazy.LazyListItemInfo;

import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.data.DataStore;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class h_2 implements Function0 {
    public final CalendarState x;
    public final int w;

    public h_2(CalendarState calendarState, int i) {
        this.w = i;
        this.x = calendarState;
    }

    @Override
    public final Object invoke() {
        switch (this.w) {
            case 0:
                CalendarState calendarState = this.x;
                return (CalendarMonth) calendarState.j.get(calendarState.g.h());
            default:
                CalendarState state = this.x;
                DataStore dataStore = state.j;
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) CollectionsKt.K(state.g.j().j());
                // A null item falls back to index 0, so the month stored at index 0 is returned.
                return (CalendarMonth) dataStore.get(lazyListItemInfo != null ? lazyListItemInfo.getIndex() : 0);
        }
    }
}
