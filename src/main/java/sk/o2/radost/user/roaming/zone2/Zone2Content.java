/*
 * Acts as the body of the second roaming zone screen, taking a Composer and an int flag value and
 * working in one of two modes set by the constructor. In mode 0 it reads the current state and
 * obtains seven callbacks tied to view model methods: six take no argument, while
 * activateServiceClicked takes a ServiceId and so becomes a Function1. State and callbacks then go
 * to RoamingZone2ScreenContent. In mode 1 the controller's Content draws the screen with the
 * stored view model.
 */
package sk.o2.radost.user.roaming.zone2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Zone2Content
implements Function2<Composer, Integer, Unit> {
    // 0: renders the screen from the state held in holder; 1: recomposes the controller held in holder
    public final int mode;
    /**
     * This is a State holding a RoamingZone2ViewModel.State when mode is 0, or a
     * RoamingZone2Controller when mode is 1; since each constructor fixes both fields together,
     * the casts in invoke match.
     */
    public final Object holder;
    public final RoamingZone2ViewModel viewModel;

    /**
     * Produces the mode 1 instance, which forwards to controller.Content on every invoke.
     */
    public Zone2Content(RoamingZone2Controller controller, RoamingZone2ViewModel roamingZone2ViewModel, int flags) {
        this.mode = 1;
        this.holder = controller;
        this.viewModel = roamingZone2ViewModel;
    }

    public Zone2Content(RoamingZone2ViewModel roamingZone2ViewModel, MutableState state) {
        this.mode = 0;
        this.viewModel = roamingZone2ViewModel;
        this.holder = state;
    }

    @Override
    public final Unit invoke(Composer composer, Integer n) {
        switch (this.mode) {
            case 0: {
                State state = (State) this.holder;
                int changed = n;
                // composer.q is given n & 1 and whether n & 3 differs from 2; with n = 0 it gets
                // q(0, true), with n = 2 it gets q(0, false), and the screen is drawn only if it
                // returns true.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    RoamingZone2ViewModel.State value = (RoamingZone2ViewModel.State) state.getValue();
                    RoamingZone2ViewModel viewModel = this.viewModel;
                    boolean viewModelChanged = composer.A(viewModel);
                    Object onZoneInfo = composer.y();
                    Object empty = Composer.Companion.getEmpty();
                    // For each of the seven callbacks, a new wrapper goes to composer.r when
                    // composer.A(viewModel) is true or composer.y() returned the empty marker; in
                    // every other case the object returned by composer.y() is kept.
                    if (viewModelChanged || onZoneInfo == empty) {
                        onZoneInfo = new RoamingZone2ScreenKt$RoamingZone2Screen$1$1$1(0, viewModel, RoamingZone2ViewModel.class, "zoneInfoClicked", "zoneInfoClicked()V", 0);
                        composer.r(onZoneInfo);
                    }
                    boolean viewModelChanged1 = composer.A(viewModel);
                    Object onRoamingInfo = composer.y();
                    if (viewModelChanged1 || onRoamingInfo == empty) {
                        onRoamingInfo = new RoamingZone2ScreenKt$RoamingZone2Screen$1$2$1(0, viewModel, RoamingZone2ViewModel.class, "roamingInfoClicked", "roamingInfoClicked()V", 0);
                        composer.r(onRoamingInfo);
                    }
                    boolean viewModelChanged2 = composer.A(viewModel);
                    Object onAdditionalServicesInfo = composer.y();
                    if (viewModelChanged2 || onAdditionalServicesInfo == empty) {
                        onAdditionalServicesInfo = new RoamingZone2ScreenKt$RoamingZone2Screen$1$3$1(0, viewModel, RoamingZone2ViewModel.class, "additionalServicesInfoClicked", "additionalServicesInfoClicked()V", 0);
                        composer.r(onAdditionalServicesInfo);
                    }
                    boolean viewModelChanged3 = composer.A(viewModel);
                    Object onChangeAutomaticServiceSettings = composer.y();
                    if (viewModelChanged3 || onChangeAutomaticServiceSettings == empty) {
                        onChangeAutomaticServiceSettings = new RoamingZone2ScreenKt$RoamingZone2Screen$1$4$1(0, viewModel, RoamingZone2ViewModel.class, "changeAutomaticServiceSettingsClicked", "changeAutomaticServiceSettingsClicked()V", 0);
                        composer.r(onChangeAutomaticServiceSettings);
                    }
                    boolean viewModelChanged4 = composer.A(viewModel);
                    Object onResetAutomaticService = composer.y();
                    if (viewModelChanged4 || onResetAutomaticService == empty) {
                        // resetAutomaticServiceClicked has no parameter, so arity 0 and a
                        // Function0 cast later.
                        onResetAutomaticService = new RoamingZone2ScreenKt$RoamingZone2Screen$1$5$1(0, viewModel, RoamingZone2ViewModel.class, "resetAutomaticServiceClicked", "resetAutomaticServiceClicked()V", 0);
                        composer.r(onResetAutomaticService);
                    }
                    boolean viewModelChanged5 = composer.A(viewModel);
                    Object onActivateService = composer.y();
                    if (viewModelChanged5 || onActivateService == empty) {
                        // Unlike the others this wrapper has arity 1, matching
                        // activateServiceClicked's single ServiceId parameter, and is cast to
                        // Function1 when passed on.
                        onActivateService = new RoamingZone2ScreenKt$RoamingZone2Screen$1$6$1(1, viewModel, RoamingZone2ViewModel.class, "activateServiceClicked", "activateServiceClicked(Lsk/o2/services/ServiceId;)V", 0);
                        composer.r(onActivateService);
                    }
                    boolean viewModelChanged6 = composer.A(viewModel);
                    Object onBack = composer.y();
                    if (viewModelChanged6 || onBack == empty) {
                        onBack = new RoamingZone2ScreenKt$RoamingZone2Screen$1$7$1(0, viewModel, RoamingZone2ViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(onBack);
                    }
                    // The arguments follow the order in which the callbacks were obtained, so the
                    // Function1 for service activation sits between the reset callback and the
                    // back callback.
                    RoamingZone2ScreenKt.RoamingZone2ScreenContent(value, (Function0) onZoneInfo, (Function0) onRoamingInfo, (Function0) onAdditionalServicesInfo, (Function0) onChangeAutomaticServiceSettings, (Function0) onResetAutomaticService, (Function1) onActivateService, (Function0) onBack, composer, 0);
                } else {
                    // Without a true result from composer.q, only composer.F() is called.
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                RoamingZone2Controller controller = (RoamingZone2Controller) this.holder;
                // The n passed to invoke plays no part in this branch; Content receives
                // updateChangedFlags applied to the constant 1.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                controller.Content(this.viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
