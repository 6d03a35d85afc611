/*
 * Composable content that re-runs ScreenBody with a fixed TariffServicesViewModel.State and the
 * five screen callbacks captured when it was built. Whatever the variant, invoke passes the same
 * stored values in the same order. It leaves the incoming flag argument unused and supplies
 * updateChangedFlags(1).
 */
package sk.o2.radost.settings.tariffservices;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateContent implements Function2 {
    // Both variants recompose the screen body with the same arguments
    public final int variant;
    public final TariffServicesViewModel.State state;
    public final Function0 onBack;
    public final Function1 onToggleExpand;
    public final Function1 onToggleActivation;
    public final Function2 onOptionClick;

    /**
     * The variant comes from the last int; the six preceding arguments are stored in ScreenBody's
     * parameter order, the second Function0 being the initial-expand-scrolled callback.
     */
    public StateContent(TariffServicesViewModel.State state, Function0 function0, Function1 function1, Function1 function12, Function2 function2, Function0 function02, int i, int i2) {
        this.variant = i2;
        this.state = state;
        this.onBack = function0;
        this.onToggleExpand = function1;
        this.onToggleActivation = function12;
        this.onOptionClick = function2;
        this.onInitialExpandScrolled = function02;
    }

    /**
     * Declared after the constructor but assigned in it like the other fields, so it is set before
     * invoke can run.
     */
    public final Function0 onInitialExpandScrolled;

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                TariffServicesScreenKt.ScreenBody(this.state, this.onBack, this.onToggleExpand, this.onToggleActivation, this.onOptionClick, this.onInitialExpandScrolled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                TariffServicesScreenKt.ScreenBody(this.state, this.onBack, this.onToggleExpand, this.onToggleActivation, this.onOptionClick, this.onInitialExpandScrolled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
