/*
 * Supplies the body of the roaming country search screen as a function of a Composer and an int
 * flag value, in one of two modes fixed by the constructor used. In mode 0 it reads the current
 * screen state, gets callbacks bound to the view model's setQuery, countryClicked and backClicked,
 * and passes them with the state to ScreenBody. In mode 1 it hands the view model to the
 * controller's Content instead.
 */
package sk.o2.radost.user.roaming.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoamingSearchContent
implements Function2<Composer, Integer, Unit> {
    // 0: renders the screen from the state held in holder; 1: recomposes the controller held in holder
    public final int mode;
    /**
     * Holds a State wrapping a RoamingSearchViewModel.State in mode 0, or a
     * RoamingSearchController in mode 1; each constructor sets mode together with the matching
     * holder, so the casts in invoke hold.
     */
    public final Object holder;
    public final RoamingSearchViewModel viewModel;

    public RoamingSearchContent(RoamingSearchController controller, RoamingSearchViewModel roamingSearchViewModel, int flags) {
        this.mode = 1;
        this.holder = controller;
        this.viewModel = roamingSearchViewModel;
    }

    public RoamingSearchContent(RoamingSearchViewModel roamingSearchViewModel, MutableState state) {
        this.mode = 0;
        this.viewModel = roamingSearchViewModel;
        this.holder = state;
    }

    @Override
    public final Unit invoke(Composer composer, Integer n) {
        switch (this.mode) {
            case 0: {
                State state = (State) this.holder;
                int changed = n;
                // The screen body runs only when composer.q returns true for the low bit of n and
                // for whether the two low bits differ from 2; n = 2 gives q(0, false), n = 1 gives
                // q(1, true).
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    RoamingSearchViewModel.State value = (RoamingSearchViewModel.State) state.getValue();
                    RoamingSearchViewModel viewModel = this.viewModel;
                    boolean viewModelChanged = composer.A(viewModel);
                    Object onQueryChange = composer.y();
                    Object empty = Composer.Companion.getEmpty();
                    // A callback is built anew and passed to composer.r only when
                    // composer.A(viewModel) is true or composer.y() returned the empty marker;
                    // otherwise the object from composer.y() is reused as is.
                    if (viewModelChanged || onQueryChange == empty) {
                        onQueryChange = new RoamingSearchScreenKt$RoamingSearchScreen$1$1$1(1, viewModel, RoamingSearchViewModel.class, "setQuery", "setQuery(Ljava/lang/String;)V", 0);
                        composer.r(onQueryChange);
                    }
                    boolean viewModelChanged1 = composer.A(viewModel);
                    Object onCountryClick = composer.y();
                    if (viewModelChanged1 || onCountryClick == empty) {
                        onCountryClick = new RoamingSearchScreenKt$RoamingSearchScreen$1$2$1(1, viewModel, RoamingSearchViewModel.class, "countryClicked", "countryClicked(Lsk/o2/radost/user/roaming/data/RoamingCountry;)V", 0);
                        composer.r(onCountryClick);
                    }
                    boolean viewModelChanged2 = composer.A(viewModel);
                    Object onBack = composer.y();
                    if (viewModelChanged2 || onBack == empty) {
                        onBack = new RoamingSearchScreenKt$RoamingSearchScreen$1$3$1(0, viewModel, RoamingSearchViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(onBack);
                    }
                    RoamingSearchScreenKt.ScreenBody(value, (Function1) onQueryChange, (Function1) onCountryClick, (Function0) onBack, composer, 0);
                } else {
                    // When the check fails, only composer.F() is called and ScreenBody is skipped.
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                RoamingSearchController controller = (RoamingSearchController) this.holder;
                // The incoming n is not used here; the constant 1 goes through updateChangedFlags
                // and the result is passed on to Content.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                controller.Content(this.viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
