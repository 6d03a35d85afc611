/*
 * Wraps three dashboard composables in Compose's (Composer, changed-int) function shape, selected
 * by kind. Kind 0 reads the dashboard view model's state, gets one callback per view model action
 * (building each only when needed), and passes the state and eight callbacks to
 * DashboardScreenKt.DashboardContent. Kind 1 calls DashboardScreen with the view model. Any higher
 * kind calls DashboardFooter with a Dashboard.Footer. Both of those pass updateChangedFlags(1) as
 * flags. The target field holds either the view model or the footer, so its cast must agree with
 * kind.
 */
package sk.o2.radost.user.dashboard;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.scoped.BaseStatefulScoped;

public final class DashboardScreenContent implements Function2 {
    /**
     * The one-argument constructor sets 0; otherwise kind is the second int of the three-argument
     * constructor, where 1 means DashboardScreen and anything else means the footer.
     */
    public final int kind;
    public final Object target;

    /**
     * Only the second int sets kind. The Object must be a DashboardViewModel for kinds 0 and 1 and
     * a Dashboard.Footer for any other kind.
     */
    public DashboardScreenContent(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // Typed as BaseStatefulScoped so that the state field read below is the one that
                // class declares; the cast still requires a DashboardViewModel.
                BaseStatefulScoped baseStatefulScoped = (DashboardViewModel) this.target;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                PaddingValuesImpl paddingValuesImpl = DashboardScreenKt.ContentPadding;
                // changed 2 makes the second argument false, while 0, 1 and 3 make it true. When
                // this returns false, nothing is composed and composer.F is called.
                boolean execute = composer.q(changed & 1, (changed & 3) != 2);
                Unit unit = Unit.INSTANCE;
                if (execute) {
                    // The value passed to SnapshotStateKt.a is the view model's own state field,
                    // and getValue yields the DashboardViewModel.State handed to DashboardContent.
                    DashboardViewModel.State state = (DashboardViewModel.State) SnapshotStateKt.a(baseStatefulScoped.state, composer).getValue();
                    boolean recreateSelectSubscriber = composer.A(baseStatefulScoped);
                    Object selectSubscriber = composer.y();
                    Composer.Companion companion = Composer.Companion;
                    // Every callback below follows the same rule: a fresh function reference is
                    // made and given to composer.r only when composer.A returns true for the view
                    // model or composer.y returns the Empty marker. Otherwise the object from
                    // composer.y is reused.
                    if (recreateSelectSubscriber || selectSubscriber == companion.getEmpty()) {
                        // The first argument is the reference's arity: 0 for
                        // selectSubscriberClicked()V, so it casts to Function0.
                        DashboardScreenKt$DashboardScreen$1$1$1 selectSubscriberRef = new DashboardScreenKt$DashboardScreen$1$1$1(0, baseStatefulScoped, DashboardViewModel.class, "selectSubscriberClicked", "selectSubscriberClicked()V", 0);
                        composer.r(selectSubscriberRef);
                        selectSubscriber = selectSubscriberRef;
                    }
                    Function0 onSelectSubscriber = (Function0) ((KFunction) selectSubscriber);
                    boolean recreateCancelNotification = composer.A(baseStatefulScoped);
                    Object cancelNotification = composer.y();
                    if (recreateCancelNotification || cancelNotification == companion.getEmpty()) {
                        // cancelNotificationClicked(J)V takes one long, so this reference has
                        // arity 1 and is the only Function1 among the eight callbacks.
                        DashboardScreenKt$DashboardScreen$1$2$1 cancelNotificationRef = new DashboardScreenKt$DashboardScreen$1$2$1(1, baseStatefulScoped, DashboardViewModel.class, "cancelNotificationClicked", "cancelNotificationClicked(J)V", 0);
                        composer.r(cancelNotificationRef);
                        cancelNotification = cancelNotificationRef;
                    }
                    Function1 onCancelNotification = (Function1) ((KFunction) cancelNotification);
                    boolean recreateDebtNotification = composer.A(baseStatefulScoped);
                    Object debtNotification = composer.y();
                    if (recreateDebtNotification || debtNotification == companion.getEmpty()) {
                        DashboardScreenKt$DashboardScreen$1$3$1 debtNotificationRef = new DashboardScreenKt$DashboardScreen$1$3$1(0, baseStatefulScoped, DashboardViewModel.class, "debtNotificationClicked", "debtNotificationClicked()V", 0);
                        composer.r(debtNotificationRef);
                        debtNotification = debtNotificationRef;
                    }
                    Function0 onDebtNotification = (Function0) ((KFunction) debtNotification);
                    boolean recreateTariffSelection = composer.A(baseStatefulScoped);
                    Object tariffSelection = composer.y();
                    if (recreateTariffSelection || tariffSelection == companion.getEmpty()) {
                        DashboardScreenKt$DashboardScreen$1$4$1 tariffSelectionRef = new DashboardScreenKt$DashboardScreen$1$4$1(0, baseStatefulScoped, DashboardViewModel.class, "tariffSelectionClicked", "tariffSelectionClicked()V", 0);
                        composer.r(tariffSelectionRef);
                        tariffSelection = tariffSelectionRef;
                    }
                    Function0 onTariffSelection = (Function0) ((KFunction) tariffSelection);
                    boolean recreateSuspendedBody = composer.A(baseStatefulScoped);
                    Object suspendedBody = composer.y();
                    if (recreateSuspendedBody || suspendedBody == companion.getEmpty()) {
                        DashboardScreenKt$DashboardScreen$1$5$1 suspendedBodyRef = new DashboardScreenKt$DashboardScreen$1$5$1(0, baseStatefulScoped, DashboardViewModel.class, "suspendedBodyClicked", "suspendedBodyClicked()V", 0);
                        composer.r(suspendedBodyRef);
                        suspendedBody = suspendedBodyRef;
                    }
                    Function0 onSuspendedBody = (Function0) ((KFunction) suspendedBody);
                    boolean recreateOverUsage = composer.A(baseStatefulScoped);
                    Object overUsage = composer.y();
                    if (recreateOverUsage || overUsage == companion.getEmpty()) {
                        DashboardScreenKt$DashboardScreen$1$6$1 overUsageRef = new DashboardScreenKt$DashboardScreen$1$6$1(0, baseStatefulScoped, DashboardViewModel.class, "overUsageClicked", "overUsageClicked()V", 0);
                        composer.r(overUsageRef);
                        overUsage = overUsageRef;
                    }
                    Function0 onOverUsage = (Function0) ((KFunction) overUsage);
                    boolean recreatePullToRefresh = composer.A(baseStatefulScoped);
                    Object pullToRefresh = composer.y();
                    if (recreatePullToRefresh || pullToRefresh == companion.getEmpty()) {
                        DashboardScreenKt$DashboardScreen$1$7$1 pullToRefreshRef = new DashboardScreenKt$DashboardScreen$1$7$1(0, baseStatefulScoped, DashboardViewModel.class, "pullToRefresh", "pullToRefresh()V", 0);
                        composer.r(pullToRefreshRef);
                        pullToRefresh = pullToRefreshRef;
                    }
                    Function0 onPullToRefresh = (Function0) ((KFunction) pullToRefresh);
                    boolean recreateScrollToTopConsumed = composer.A(baseStatefulScoped);
                    Object scrollToTopConsumed = composer.y();
                    if (recreateScrollToTopConsumed || scrollToTopConsumed == companion.getEmpty()) {
                        DashboardScreenKt$DashboardScreen$1$8$1 scrollToTopConsumedRef = new DashboardScreenKt$DashboardScreen$1$8$1(0, baseStatefulScoped, DashboardViewModel.class, "scrollToTopConsumed", "scrollToTopConsumed()V", 0);
                        composer.r(scrollToTopConsumedRef);
                        scrollToTopConsumed = scrollToTopConsumedRef;
                    }
                    // Argument order must match DashboardContent's parameters: state, select
                    // subscriber, cancel notification, debt, tariff selection, suspended body,
                    // over usage, pull to refresh, then scroll to top consumed. The flags are
                    // passed as 0.
                    DashboardScreenKt.DashboardContent(state, onSelectSubscriber, onCancelNotification, onDebtNotification, onTariffSelection, onSuspendedBody, onOverUsage, onPullToRefresh, (Function0) ((KFunction) scrollToTopConsumed), composer, 0);
                } else {
                    composer.F();
                }
                return unit;
            // Kind 1 ignores changedArg's value and passes updateChangedFlags(1) along with the
            // view model to DashboardScreen.
            case 1:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                DashboardScreenKt.DashboardScreen(dashboardViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 treats target as a Dashboard.Footer; a view model here
            // would fail the cast.
            default:
                Dashboard.Footer footer = (Dashboard.Footer) this.target;
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                DashboardScreenKt.DashboardFooter(footer, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 0, the branch that builds the callbacks and calls DashboardContent directly.
     */
    public DashboardScreenContent(DashboardViewModel dashboardViewModel) {
        this.kind = 0;
        this.target = dashboardViewModel;
    }
}
