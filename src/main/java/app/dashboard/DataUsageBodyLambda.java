/*
 * Replays an UnlimitedUtilizationItem call with the captured modifier and $minutesUsed. invoke
 * casts its first argument to Composer, passes changedBits with bit 0 set through
 * updateChangedFlags, and returns Unit.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.user.dashboard.composables.DataUsageBodyKt;

public final class DataUsageBodyLambda implements Function2 {

    public final Modifier $modifier;
    public final long $minutesUsed;
    public final int changedBits;

    /**
     * The last argument i becomes changedBits, the flag word of the original call.
     */
    public DataUsageBodyLambda(Modifier modifier, long minutesUsed, int i) {
        $modifier = modifier;
        $minutesUsed = minutesUsed;
        changedBits = i;
    }


    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        ((Number) o2).intValue();

        int $changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
        DataUsageBodyKt.UnlimitedUtilizationItem($modifier, $minutesUsed, $composer, $changed);
        return Unit.INSTANCE;
    }
}
