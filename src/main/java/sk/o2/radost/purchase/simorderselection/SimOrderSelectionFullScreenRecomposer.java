/*
 * Re-runs SimOrderSelectionOption with arguments captured when this object was built, so the same
 * option can be composed again from just a composer. Only the composer comes from invoke.
 */
package sk.o2.radost.purchase.simorderselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SimOrderSelectionFullScreenRecomposer implements Function2 {
    public final int bitmask1;
    public final int bitmask2;
    public final int bitmask3;
    public final long durationMillis;
    public final Function0 onAction2;
    public final boolean enabled;
    public final Function0 onDismiss;
    /**
     * Forced to have bit 0 set before being passed through RecomposeScopeImplKt.a. For example, 6
     * becomes 6 | 1 = 7, and 7 stays 7.
     */
    public final int changedFlags;
    /**
     * Passed on untouched, without the | 1 step applied to changedFlags.
     */
    public final int changedFlags2;

    public SimOrderSelectionFullScreenRecomposer(int bitmask1, int bitmask2, int bitmask3, long durationMillis, Function0 onAction2, boolean enabled, Function0 onDismiss, int changedFlags, int changedFlags2) {
        this.bitmask1 = bitmask1;
        this.bitmask2 = bitmask2;
        this.bitmask3 = bitmask3;
        this.durationMillis = durationMillis;
        this.onAction2 = onAction2;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // Arguments are forwarded in field order, with onAction2 fifth and onDismiss seventh.
        // changedArg is only unboxed, so a non-Number throws ClassCastException.
        SimOrderSelectionScreenKt.SimOrderSelectionOption(this.bitmask1, this.bitmask2, this.bitmask3, this.durationMillis, this.onAction2, this.enabled, this.onDismiss, (Composer) composerArg, RecomposeScopeImplKt.a(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
