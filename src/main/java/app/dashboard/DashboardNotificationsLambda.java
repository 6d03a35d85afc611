/*
 * Replays a TrialNotificationCard call with the captured threshold, kWh text, amount, the boolean
 * field named onClick and the retry callback. invoke casts its first argument to Composer and
 * returns Unit.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.user.dashboard.composables.DashboardNotificationsKt;

public final class DashboardNotificationsLambda implements Function2 {

    public final long threshold;
    public final String kWh;
    public final double amount;
    public final boolean onClick;
    public final Function0 $onTryAgainClicked;
    public final int changedBits;

    public DashboardNotificationsLambda(long threshold, String kWh, double amount, boolean onClick, Function0 onTryAgainClicked, int i) {
        this.threshold = threshold;
        this.kWh = kWh;
        this.amount = amount;
        this.onClick = onClick;
        $onTryAgainClicked = onTryAgainClicked;
        // changedBits comes from the constructor's last argument and is kept as the flag word of
        // the call being replayed.
        changedBits = i;
    }


    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        ((Number) o2).intValue();

        // Bit 0 is set on it before updateChangedFlags, so the replayed call carries the forced
        // flag.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
        DashboardNotificationsKt.TrialNotificationCard(threshold, kWh, amount, onClick, $onTryAgainClicked, $composer, $changed);
        return Unit.INSTANCE;
    }
}
