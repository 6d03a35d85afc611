/*
 * Provides the body of the first roaming zone screen as a Composer-and-flags function whose
 * behaviour depends on which constructor created it. In mode 0 the current state is read and four
 * no-argument callbacks are obtained, bound to the view model's zoneInfoClicked,
 * dataLimitInfoClicked, recommendedClicked and backClicked, then all are passed to
 * RoamingZone1ScreenContent. In mode 1 rendering is delegated to the controller's Content with the
 * stored view model.
 */
package sk.o2.radost.user.roaming.zone1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Zone1Content
implements Function2<Composer, Integer, Unit> {
    // 0: renders the screen from the state held in holder; 1: recomposes the controller held in holder
    public final int mode;
    /**
     * In mode 0 this is a State whose value is a RoamingZone1ViewModel.State, and in mode 1 a
     * RoamingZone1Controller; the constructors set mode and holder together, which keeps the casts
     * in invoke valid.
     */
    public final Object holder;
    public final RoamingZone1ViewModel viewModel;

    /**
     * Creates the mode 1 instance, whose invoke calls controller.Content.
     */
    public Zone1Content(RoamingZone1Controller controller, RoamingZone1ViewModel roamingZone1ViewModel, int flags) {
        this.mode = 1;
        this.holder = controller;
        this.viewModel = roamingZone1ViewModel;
    }

    public Zone1Content(RoamingZone1ViewModel roamingZone1ViewModel, MutableState state) {
        this.mode = 0;
        this.viewModel = roamingZone1ViewModel;
        this.holder = state;
    }

    @Override
    public final Unit invoke(Composer composer, Integer n) {
        switch (this.mode) {
            case 0: {
                State state = (State) this.holder;
                int changed = n;
                // composer.q receives n & 1 and (n & 3) != 2; for example n = 3 gives q(1, true)
                // and n = 2 gives q(0, false), and only a true result leads to drawing the screen.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    RoamingZone1ViewModel.State value = (RoamingZone1ViewModel.State) state.getValue();
                    RoamingZone1ViewModel viewModel = this.viewModel;
                    boolean viewModelChanged = composer.A(viewModel);
                    Object onZoneInfo = composer.y();
                    Object empty = Composer.Companion.getEmpty();
                    // Every callback below follows one pattern: a fresh wrapper is created and
                    // given to composer.r when composer.A(viewModel) is true or composer.y()
                    // yields the empty marker; otherwise the value from composer.y() is used.
                    if (viewModelChanged || onZoneInfo == empty) {
                        // Arity 0 matches zoneInfoClicked taking no argument, which is why the
                        // result is cast to Function0 below.
                        onZoneInfo = new RoamingZone1ScreenKt$RoamingZone1Screen$1$1$1(0, viewModel, RoamingZone1ViewModel.class, "zoneInfoClicked", "zoneInfoClicked()V", 0);
                        composer.r(onZoneInfo);
                    }
                    boolean viewModelChanged1 = composer.A(viewModel);
                    Object onDataLimitInfo = composer.y();
                    if (viewModelChanged1 || onDataLimitInfo == empty) {
                        onDataLimitInfo = new RoamingZone1ScreenKt$RoamingZone1Screen$1$2$1(0, viewModel, RoamingZone1ViewModel.class, "dataLimitInfoClicked", "dataLimitInfoClicked()V", 0);
                        composer.r(onDataLimitInfo);
                    }
                    boolean viewModelChanged2 = composer.A(viewModel);
                    Object onRecommended = composer.y();
                    if (viewModelChanged2 || onRecommended == empty) {
                        onRecommended = new RoamingZone1ScreenKt$RoamingZone1Screen$1$3$1(0, viewModel, RoamingZone1ViewModel.class, "recommendedClicked", "recommendedClicked()V", 0);
                        composer.r(onRecommended);
                    }
                    boolean viewModelChanged3 = composer.A(viewModel);
                    Object onBack = composer.y();
                    if (viewModelChanged3 || onBack == empty) {
                        onBack = new RoamingZone1ScreenKt$RoamingZone1Screen$1$4$1(0, viewModel, RoamingZone1ViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(onBack);
                    }
                    // The state value and the four callbacks are passed in the same order they
                    // were obtained, with 0 as the final flag argument.
                    RoamingZone1ScreenKt.RoamingZone1ScreenContent(value, (Function0) onZoneInfo, (Function0) onDataLimitInfo, (Function0) onRecommended, (Function0) onBack, composer, 0);
                } else {
                    // A false result from composer.q leads only to composer.F(), with no screen
                    // content call.
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                RoamingZone1Controller controller = (RoamingZone1Controller) this.holder;
                // Mode 1 ignores n and passes updateChangedFlags(1) to the controller.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                controller.Content(this.viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
