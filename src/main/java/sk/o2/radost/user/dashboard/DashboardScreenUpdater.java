/*
 * Holds a DashboardViewModel.State and the eight dashboard callbacks and, when invoked as a
 * Compose (Composer, changed-int) function, renders DashboardScreenKt.DashboardContent with them.
 * The fields are final, so each invocation passes the same state and callbacks the object was
 * built with. The flags come from updateChangedFlags(1) rather than from changedArg.
 */
package sk.o2.radost.user.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DashboardScreenUpdater implements Function2 {
    public final int kind;
    public final DashboardViewModel.State state;
    public final Function1 onCancelNotification;
    public final Function0 onDebtNotification;
    public final Function0 onOverUsage;
    public final Function0 onPullToRefresh;
    public final Function0 onScrollToTopConsumed;
    public final Function0 onSelectSubscriber;
    public final Function0 onSuspendedBody;
    public final Function0 onTariffSelection;

    /**
     * Parameters map to fields in order: function0 to onSelectSubscriber and function1 to
     * onCancelNotification. Then function02 through function07 go to debt, tariff selection,
     * suspended body, over usage, pull to refresh and scroll to top consumed. kind comes from i2.
     */
    public DashboardScreenUpdater(DashboardViewModel.State state, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, int i, int i2) {
        this.kind = i2;
        this.state = state;
        this.onSelectSubscriber = function0;
        this.onCancelNotification = function1;
        this.onDebtNotification = function02;
        this.onTariffSelection = function03;
        this.onSuspendedBody = function04;
        this.onOverUsage = function05;
        this.onPullToRefresh = function06;
        this.onScrollToTopConsumed = function07;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        DashboardViewModel.State state = this.state;
        // Both branches make the identical DashboardContent call with the same fields, so the
        // result does not depend on kind.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                DashboardScreenKt.DashboardContent(state, this.onSelectSubscriber, this.onCancelNotification, this.onDebtNotification, this.onTariffSelection, this.onSuspendedBody, this.onOverUsage, this.onPullToRefresh, this.onScrollToTopConsumed, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                DashboardScreenKt.DashboardContent(state, this.onSelectSubscriber, this.onCancelNotification, this.onDebtNotification, this.onTariffSelection, this.onSuspendedBody, this.onOverUsage, this.onPullToRefresh, this.onScrollToTopConsumed, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
