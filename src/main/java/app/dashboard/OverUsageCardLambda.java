/*
 * Replays one of four composable calls that take a debt amount, chosen by kind: ProblemTile for 0,
 * NoneTile for 1, WarningTile for 2, and DebtNotificationCard for any other value. The shared
 * Object field i holds a Modifier for the three tiles or a Function0 top-up callback for the
 * notification card. invoke casts i to match the kind.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.user.dashboard.composables.DashboardNotificationsKt;
import sk.o2.radost.user.dashboard.composables.OverUsageCardKt;

public final class OverUsageCardLambda implements Function2 {

    public final int kind;
    public final double debt;
    public final Object i;
    public final int changedBits;

    /**
     * Fixes kind to 3, so invoke falls past the switch to the DebtNotificationCard call and uses i
     * as the callback.
     */
    public OverUsageCardLambda(double $debt, Function0 $onTopUpClicked, int $changedBits) {
        kind = 0x3;
        debt = $debt;
        i = $onTopUpClicked;
        changedBits = $changedBits;
    }

    /**
     * Meant for the tile kinds 0 to 2. Any other kind would send the fall-through path to cast the
     * Modifier in i to Function0, and that cast fails.
     */
    public OverUsageCardLambda(Modifier modifier, double debt, int changedBits, int kind) {
        this.kind = kind;
        i = modifier;
        this.debt = debt;
        this.changedBits = changedBits;
    }


    @Override
    public Object invoke(Object o, Object o2) {
        Modifier $modifier;

        switch (kind) {
            case 0:
                $modifier = (Modifier) i;
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();

                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                OverUsageCardKt.ProblemTile($modifier, debt, $composer, $changed);
                return Unit.INSTANCE;
            case 0x1:
                $modifier = (Modifier) i;
                Composer $composer2 = (Composer) o;
                ((Number) o2).intValue();

                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                OverUsageCardKt.NoneTile($modifier, debt, $composer2, $changed2);
                return Unit.INSTANCE;
            case 0x2:
                $modifier = (Modifier) i;
                Composer $composer3 = (Composer) o;
                ((Number) o2).intValue();

                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                OverUsageCardKt.WarningTile($modifier, debt, $composer3, $changed3);
                return Unit.INSTANCE;
        }

        // Reached for every kind the switch does not match, because each case returns directly.
        Function0 onTopUpClicked = (Function0) this.i;
        Composer $composer4 = (Composer) o;
        ((Number) o2).intValue();

        int $changed4 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
        DashboardNotificationsKt.DebtNotificationCard(debt, onTopUpClicked, $composer4, $changed4);
        return Unit.INSTANCE;
    }
}
