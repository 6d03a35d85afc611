/*
 * Adapts an eSIM change done view model to a two-argument composable callback in one of two modes
 * set by the constructor. Mode 0 reads the PUK code from a state holder and passes it to
 * EsimChangeDoneLayout, together with two callbacks built from the view model. Mode 1 hands the
 * view model to the owning controller's Content. The constructor chosen fixes both the mode and
 * the runtime type of dialogController, so each branch's cast matches what was stored.
 */
package sk.o2.radost.user.esim.change.done;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class EsimChangeDoneContent implements Function2 {
    public final int variant;
    // Screen state for variant 0, the owning controller otherwise.
    public final Object dialogController;
    public final EsimChangeDoneViewModel controller;

    public EsimChangeDoneContent(EsimChangeDoneController dialogController, EsimChangeDoneViewModel controller, int ignored) {
        this.variant = 1;
        this.dialogController = dialogController;
        this.controller = controller;
    }

    public EsimChangeDoneContent(EsimChangeDoneViewModel controller, MutableState dialogController) {
        this.variant = 0;
        this.controller = controller;
        this.dialogController = dialogController;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        int i;
        Composer composer;
        EsimChangeDoneViewModel viewModel;
        switch (this.variant) {
            case 0:
                State state = (State) this.dialogController;
                composer = (Composer) composerArg;
                // Unboxing throws NullPointerException if changedArg is null. For changed 2, the
                // second argument to composer.q is false (2 & 3 = 2); for 0, 1 or 3 it is true.
                i = (Integer) changedArg;
                if (composer.q(i & 1, (i & 3) != 2)) {
                    // state.getValue() must be an EsimChangeDoneViewModel.State, or the cast
                    // throws ClassCastException.
                    String pukCode = ((EsimChangeDoneViewModel.State) state.getValue()).pukCode;
                    viewModel = this.controller;
                    boolean copyChanged = composer.A(viewModel);
                    Object rememberedValue = composer.y();
                    if (copyChanged || rememberedValue == Composer.Companion.a) {
                        // Built with a leading 1 and cast to Function1 below, while the
                        // finishEsimActivation object uses 0 and is cast to Function0. Each is
                        // rebuilt only when the Boolean from composer.A is true or composer.y
                        // gives Composer.Companion.a itself.
                        rememberedValue = new EsimChangeDoneScreenKt$EsimChangeDoneScreen$1$1$1(1, viewModel, EsimChangeDoneViewModel.class, "copyPukClicked", "copyPukClicked(Ljava/lang/String;)V", 0);
                        composer.r(rememberedValue);
                    }
                    Function1 onCopyPuk = (Function1) ((KFunction) rememberedValue);
                    boolean finishChanged = composer.A(viewModel);
                    Object rememberedValue2 = composer.y();
                    if (finishChanged || rememberedValue2 == Composer.Companion.a) {
                        rememberedValue2 = new EsimChangeDoneScreenKt$EsimChangeDoneScreen$1$2$1(0, viewModel, EsimChangeDoneViewModel.class, "finishEsimActivation", "finishEsimActivation()V", 0);
                        composer.r(rememberedValue2);
                    }
                    EsimChangeDoneScreenKt.EsimChangeDoneLayout(pukCode, onCopyPuk, (Function0) ((KFunction) rememberedValue2), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            default:
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ((EsimChangeDoneController) this.dialogController).Content(this.controller, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
        }
    }
}
