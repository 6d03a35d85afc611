/*
 * Composable content for the tariff services screen, run with a Composer and an int of change
 * flags and doing one of three jobs chosen by the variant. Variant 0 reads the current
 * TariffServicesViewModel.State, binds five view model methods as callbacks and passes all of them
 * to ScreenBody. Variant 1 asks the TariffServicesController to renderScreen with the view model,
 * and variant 2 draws a Header for a HeaderItem with a Modifier. The types held in target and
 * argument change with the variant, so each constructor fixes both together.
 */
package sk.o2.radost.settings.tariffservices;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    // 0 renders the screen from the view model state, 1 recomposes the controller screen, 2 recomposes a header
    public final int variant;
    public final Object target;
    /**
     * Holds the State for variant 0, the TariffServicesController for variant 1 and the HeaderItem
     * for variant 2; target holds the view model, view model and Modifier respectively.
     */
    public final Object argument;

    /**
     * Creates variant 1, storing the controller in argument and the view model in target, the
     * reverse of the parameter order.
     */
    public ScreenContent(TariffServicesController tariffServicesController, TariffServicesViewModel tariffServicesViewModel, int i) {
        this.variant = 1;
        this.argument = tariffServicesController;
        this.target = tariffServicesViewModel;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                TariffServicesViewModel tariffServicesViewModel = (TariffServicesViewModel) this.target;
                State state = (State) this.argument;
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // changed = 3 passes (1, true) to q and changed = 2 passes (0, false); when q
                // returns false, no callbacks are built and composer.F runs.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // The cast requires the MutableState given to the variant-0 constructor to
                    // hold a TariffServicesViewModel.State.
                    TariffServicesViewModel.State state2 = (TariffServicesViewModel.State) state.getValue();
                    // Each view model callback is remembered and recreated only when the view model instance changes
                    boolean backChanged = composer.A(tariffServicesViewModel);
                    Object backClicked = composer.y();
                    Object empty = Composer.Companion.a;
                    if (backChanged || backClicked == empty) {
                        // The leading number given to each reference matches the parameter count
                        // in its signature string: 0 for backClicked()V, 1 for the single-item
                        // methods and 2 for optionClicked.
                        backClicked = new TariffServicesScreenKt$TariffServicesScreen$1$1$1(0, tariffServicesViewModel, TariffServicesViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(backClicked);
                    }
                    Function0 onBack = (Function0) backClicked;
                    boolean toggleExpandChanged = composer.A(tariffServicesViewModel);
                    Object toggleExpand = composer.y();
                    if (toggleExpandChanged || toggleExpand == empty) {
                        toggleExpand = new TariffServicesScreenKt$TariffServicesScreen$1$2$1(1, tariffServicesViewModel, TariffServicesViewModel.class, "toggleExpand", "toggleExpand(Lsk/o2/radost/settings/tariffservices/ServiceItem;)V", 0);
                        composer.r(toggleExpand);
                    }
                    Function1 onToggleExpand = (Function1) toggleExpand;
                    boolean toggleActivationChanged = composer.A(tariffServicesViewModel);
                    Object toggleActivationClicked = composer.y();
                    if (toggleActivationChanged || toggleActivationClicked == empty) {
                        toggleActivationClicked = new TariffServicesScreenKt$TariffServicesScreen$1$3$1(1, tariffServicesViewModel, TariffServicesViewModel.class, "toggleActivationClicked", "toggleActivationClicked(Lsk/o2/radost/settings/tariffservices/SimpleItem;)V", 0);
                        composer.r(toggleActivationClicked);
                    }
                    Function1 onToggleActivation = (Function1) toggleActivationClicked;
                    boolean optionChanged = composer.A(tariffServicesViewModel);
                    Object optionClicked = composer.y();
                    if (optionChanged || optionClicked == empty) {
                        // optionClicked takes an OptionsItem and a ServiceOptionItemId, which is
                        // why it is cast to Function2 below.
                        optionClicked = new TariffServicesScreenKt$TariffServicesScreen$1$4$1(2, tariffServicesViewModel, TariffServicesViewModel.class, "optionClicked", "optionClicked(Lsk/o2/radost/settings/tariffservices/OptionsItem;Lsk/o2/services/ServiceOptionItemId;)V", 0);
                        composer.r(optionClicked);
                    }
                    Function2 onOptionClick = (Function2) optionClicked;
                    boolean scrolledChanged = composer.A(tariffServicesViewModel);
                    Object markInitialExpandScrolled = composer.y();
                    if (scrolledChanged || markInitialExpandScrolled == empty) {
                        markInitialExpandScrolled = new TariffServicesScreenKt$TariffServicesScreen$1$5$1(0, tariffServicesViewModel, TariffServicesViewModel.class, "markInitialExpandScrolled", "markInitialExpandScrolled()V", 0);
                        composer.r(markInitialExpandScrolled);
                    }
                    // Arguments go in a fixed order: back, expand toggle, activation toggle,
                    // option click, then the initial scroll marker. Swapping the two Function1
                    // callbacks would still compile but would wire the wrong action.
                    TariffServicesScreenKt.ScreenBody(state2, onBack, onToggleExpand, onToggleActivation, onOptionClick, (Function0) markInitialExpandScrolled, composer, 0);
                } else {
                    composer.F();
                }
                // Variant 0 returns here; variants 1 and 2 break and reach the shared return at
                // the end.
                return Unit.INSTANCE;
            case 1:
                // Like variant 2, this ignores the incoming flags and passes updateChangedFlags(1)
                // to the call it forwards to.
                TariffServicesViewModel tariffServicesViewModel2 = (TariffServicesViewModel) this.target;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ((TariffServicesController) this.argument).renderScreen(tariffServicesViewModel2, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Modifier modifier2 = (Modifier) this.target;
                HeaderItem headerItem = (HeaderItem) this.argument;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                TariffServicesScreenKt.Header(modifier2, headerItem, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Creates variant 0 from the view model and the MutableState whose value is rendered.
     */
    public ScreenContent(TariffServicesViewModel tariffServicesViewModel, MutableState state) {
        this.variant = 0;
        this.target = tariffServicesViewModel;
        this.argument = state;
    }

    /**
     * Creates variant 2, keeping the Modifier in target and the HeaderItem in argument.
     */
    public ScreenContent(Modifier modifier, HeaderItem headerItem, int i) {
        this.variant = 2;
        this.target = modifier;
        this.argument = headerItem;
    }
}
