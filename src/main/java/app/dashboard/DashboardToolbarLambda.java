/*
 * Replays a DashboardToolbar call from captured values: the modifier, the header, the height, the
 * top-up callback and the changed flags. invoke casts its first argument to Composer and returns
 * Unit.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.user.dashboard.Dashboard;
import sk.o2.radost.user.dashboard.composables.DashboardToolbarKt;

public final class DashboardToolbarLambda implements Function2 {

    public final Modifier modifier;
    public final float height;
    public final Dashboard.Header $header;
    public final Function0 $onOpenTopUpCard;
    public final int changedBits;

    /**
     * The constructor takes header before height, matching the argument order DashboardToolbar
     * receives in invoke, even though the fields declare height first.
     */
    public DashboardToolbarLambda(Modifier modifier, Dashboard.Header header, float height, Function0 onOpenTopUpCard, int i) {
        this.modifier = modifier;
        this.height = height;
        $header = header;
        $onOpenTopUpCard = onOpenTopUpCard;
        changedBits = i;
    }


    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        ((Number) o2).intValue();

        // Bit 0 is forced on the stored flags before updateChangedFlags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
        DashboardToolbarKt.DashboardToolbar(modifier, $header, height, $onOpenTopUpCard, $composer, $changed);
        return Unit.INSTANCE;
    }
}
