/*
 * Replays a SuspendedBody call with the captured balance, tariff and top-up callback. invoke casts
 * its first argument to Composer, sets bit 0 on the stored changedBits before updateChangedFlags,
 * and returns Unit.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.tariff.RadostTariff;
import sk.o2.radost.user.dashboard.composables.SuspendedBodyKt;

public final class SuspendedBodyLambda2 implements Function2 {

    public final double $balance;
    public final RadostTariff tariff;
    public final Function0 $onTopUpClicked;
    public final int changedBits;

    /**
     * The last argument i is stored as changedBits, the flag word of the call being replayed, and
     * it is never recomputed.
     */
    public SuspendedBodyLambda2(double balance, RadostTariff tariff, Function0 onTopUpClicked, int i) {
        $balance = balance;
        this.tariff = tariff;
        $onTopUpClicked = onTopUpClicked;
        changedBits = i;
    }


    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        ((Number) o2).intValue();

        int $changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
        SuspendedBodyKt.SuspendedBody($balance, tariff, $onTopUpClicked, $composer, $changed);
        return Unit.INSTANCE;
    }
}
