/*
 * Replays one of three composable calls chosen by kind: LimitedDataUsageItem for 0, DateRangeMonth
 * for 1, and DateRangePickerMonths for any other value. The untyped fields i and extra hold
 * different types for each kind, and invoke casts them to match. kind and the field contents must
 * therefore agree, or a ClassCastException follows.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.kizitonwose.calendar.core.CalendarMonth;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sk.o2.daterangepicker.DateRangePickerKt;
import sk.o2.radost.user.dashboard.Dashboard;
import sk.o2.radost.user.dashboard.composables.DataUsageBodyKt;

public final class DataUsageDateRangeLambda implements Function2 {

    public final int kind;
    public final Object i;
    public final long amount;
    public final long utilized;
    public final Object extra;
    public final int changedBits;

    /**
     * Always builds kind 0: i holds the Modifier and extra holds the Dashboard.Resets.
     */
    public DataUsageDateRangeLambda(Modifier modifier, long amount, long utilized, Dashboard.Resets resets, int changedBits) {
        kind = 0;
        i = modifier;
        this.amount = amount;
        this.utilized = utilized;
        extra = resets;
        this.changedBits = changedBits;
    }

    /**
     * Meant for kinds other than 0. content should be a CalendarMonth for kind 1 or a List for any
     * other kind, and extra holds the TextStyle. Passing kind 0 here would make invoke cast
     * content to Modifier and extra to Dashboard.Resets, and those casts fail.
     */
    public DataUsageDateRangeLambda(Object content, TextStyle style, long amount, long utilized, int changedBits, int kind) {
        this.kind = kind;
        i = content;
        extra = style;
        this.amount = amount;
        this.utilized = utilized;
        this.changedBits = changedBits;
    }


    @Override
    public Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0:
                Modifier $modifier = (Modifier) i;
                Dashboard.Resets $resets = (Dashboard.Resets) extra;
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();

                // Each of the three branches sets bit 0 of changedBits before updateChangedFlags.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                DataUsageBodyKt.LimitedDataUsageItem($modifier, amount, utilized, $resets, $composer, $changed);
                return Unit.INSTANCE;
            case 0x1:
                CalendarMonth month = (CalendarMonth) i;
                TextStyle style = (TextStyle) extra;
                Composer $composer2 = (Composer) o;
                ((Number) o2).intValue();

                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                DateRangePickerKt.DateRangeMonth(month, style, amount, utilized, $composer2, $changed2);
                return Unit.INSTANCE;
            // Catches negative kinds and every value above 1.
            default:
                List items = (List) i;
                TextStyle textStyle2 = (TextStyle) extra;
                Composer $composer3 = (Composer) o;
                ((Number) o2).intValue();

                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                DateRangePickerKt.DateRangePickerMonths(items, textStyle2, amount, utilized, $composer3, $changed3);
                return Unit.INSTANCE;
        }
    }
}
