/*
 * Renders the eSIM reservation screen in one of two modes. Kind 0 is built with a view model and a
 * MutableState; it reads isProcessing from that state and draws EsimReservationContent with a
 * callback that calls reserveEsim on the view model. Kind 1 is built with the controller and calls
 * its renderScreen with the view model. The state field holds either the MutableState or the
 * controller, depending on kind.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.reservation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class EsimReservationStateRenderer implements Function2 {
    public final int kind;
    /**
     * Holds a MutableState for kind 0 and an EsimReservationController for kind 1. The casts in
     * invoke throw if the stored object does not match its kind.
     */
    public final Object state;
    public final EsimReservationViewModel viewModel;

    /**
     * The int argument is ignored; it only selects this overload, which sets kind 1.
     */
    public EsimReservationStateRenderer(EsimReservationController esimReservationController, EsimReservationViewModel esimReservationViewModel, int unused) {
        this.kind = 1;
        this.state = esimReservationController;
        this.viewModel = esimReservationViewModel;
    }

    public EsimReservationStateRenderer(EsimReservationViewModel esimReservationViewModel, MutableState mutableState) {
        this.kind = 0;
        this.viewModel = esimReservationViewModel;
        this.state = mutableState;
    }

    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                // Bit 0 of the flags and whether the low two bits differ from 2 go to composer.q;
                // flags 3 give 1 and true. When it returns false, composer.F runs and nothing is
                // drawn.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // The state comes from the MutableState given at construction, not from the
                    // view model, and only its isProcessing field is used.
                    boolean isProcessing = ((EsimReservationViewModel.State) ((State) this.state).getValue()).isProcessing;
                    EsimReservationViewModel esimReservationViewModel = this.viewModel;
                    boolean changed = composer.A(esimReservationViewModel);
                    Object reserveEsim = composer.y();
                    // The reserveEsim reference is rebuilt and passed to composer.r only when
                    // composer.A returns true for the view model, or composer.y returned
                    // Composer.Companion.a; otherwise the earlier object is reused.
                    if (changed || reserveEsim == Composer.Companion.a) {
                        EsimReservationScreenKt$EsimReservationScreen$1$1$1 esimReservationScreenKt$EsimReservationScreen$1$1$1 = new EsimReservationScreenKt$EsimReservationScreen$1$1$1(0, esimReservationViewModel, EsimReservationViewModel.class, "reserveEsim", "reserveEsim()V", 0);
                        composer.r(esimReservationScreenKt$EsimReservationScreen$1$1$1);
                        reserveEsim = esimReservationScreenKt$EsimReservationScreen$1$1$1;
                    }
                    EsimReservationScreenKt.EsimReservationContent(isProcessing, (Function0) ((KFunction) reserveEsim), composer, 0);
                } else {
                    composer.F();
                }
                break;
            default:
                EsimReservationController controller = (EsimReservationController) this.state;
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // The view model, not a state, goes to renderScreen, with fixed flags from
                // RecomposeScopeImplKt.a(1); flagsArg is unboxed but not used.
                controller.renderScreen(this.viewModel, composer2, RecomposeScopeImplKt.a(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
