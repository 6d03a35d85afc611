/*
 * Wraps a Compose content body as a two-argument function whose behaviour is fixed by which
 * constructor built it. The state-holder constructor sets variant 0. That path reads the view
 * model's current screen state, builds remembered click callbacks bound to the view model's
 * zoneInfoClicked and backClicked, and renders screenBody. The controller constructor sets variant
 * 1, and that path hands the view model and composer to the controller's renderScreen. Both paths
 * return Unit.
 */
package sk.o2.radost.user.roaming.zone3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class RoamingZone3ContentLambda implements Function2 {
    /**
     * Only 0 or 1 is ever stored, and invoke sends every value other than 0 to the controller
     * path.
     */
    public final int variant;
    /**
     * Holds a RoamingZone3Controller for variant 1 and a state holder for variant 0, and invoke
     * casts it to match.
     */
    public final Object captured;
    public final RoamingZone3ViewModel viewModel;

    /**
     * The trailing int is ignored, and this constructor always sets variant 1.
     */
    public RoamingZone3ContentLambda(RoamingZone3Controller controller, RoamingZone3ViewModel roamingZone3ViewModel, int i) {
        this.variant = 1;
        this.captured = controller;
        this.viewModel = roamingZone3ViewModel;
    }

    public RoamingZone3ContentLambda(RoamingZone3ViewModel roamingZone3ViewModel, MutableState mutableState) {
        this.variant = 0;
        this.viewModel = roamingZone3ViewModel;
        this.captured = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        RoamingZone3ViewModel roamingZone3ViewModel = this.viewModel;
        Object capturedValue = this.captured;
        switch (i) {
            case 0:
                State stateHolder = (State) capturedValue;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // When q returns false, the whole group is skipped with skipToGroupEnd and nothing
                // is rendered; for example, changed = 2 passes (0, false).
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    RoamingZone3ViewModel.State state = (RoamingZone3ViewModel.State) stateHolder.getValue();
                    boolean infoChanged = composer.A(roamingZone3ViewModel);
                    Object rememberedInfo = composer.rememberedValue();
                    // A new bound reference is built only when A reports true for the view model
                    // or the slot is still empty. Otherwise the stored callback is reused across
                    // recompositions.
                    if (infoChanged || rememberedInfo == Composer.Companion.getEmpty()) {
                        rememberedInfo = new RoamingZone3ScreenKt$RoamingZone3Screen$1$1$1(0, roamingZone3ViewModel, RoamingZone3ViewModel.class, "zoneInfoClicked", "zoneInfoClicked()V", 0);
                        composer.updateRememberedValue(rememberedInfo);
                    }
                    Function0 onInfoClicked = (Function0) ((KFunction) rememberedInfo);
                    // Remembered values are read back by position, so this second slot must stay
                    // after the info slot.
                    boolean backChanged = composer.A(roamingZone3ViewModel);
                    Object rememberedBack = composer.rememberedValue();
                    if (backChanged || rememberedBack == Composer.Companion.getEmpty()) {
                        rememberedBack = new RoamingZone3ScreenKt$RoamingZone3Screen$1$2$1(0, roamingZone3ViewModel, RoamingZone3ViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.updateRememberedValue(rememberedBack);
                    }
                    RoamingZone3ScreenKt.screenBody(state, onInfoClicked, (Function0) ((KFunction) rememberedBack), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                RoamingZone3Controller roamingZone3Controller = (RoamingZone3Controller) capturedValue;
                Composer contentComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                roamingZone3Controller.renderScreen(roamingZone3ViewModel, contentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
