/*
 * Captures the arguments of a CallAndSmsLimitedCard call and replays them. invoke casts its first
 * argument to Composer, forwards units and then $minutesUsed in that order, and returns Unit.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.user.dashboard.composables.CallAndSmsCardKt;

public final class CallAndSmsCardLambda implements Function2 {

    public final Modifier $modifier;
    public final long units;
    public final long $minutesUsed;
    public final int changedBits;

    public CallAndSmsCardLambda(Modifier modifier, long units, long minutesUsed, int i) {
        $modifier = modifier;
        this.units = units;
        $minutesUsed = minutesUsed;
        changedBits = i;
    }


    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        ((Number) o2).intValue();

        // Bit 0 is set on the stored changedBits before updateChangedFlags, which under Compose's
        // changed-flag convention marks the replayed call as forced.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
        CallAndSmsCardKt.CallAndSmsLimitedCard($modifier, units, $minutesUsed, $composer, $changed);
        return Unit.INSTANCE;
    }
}
