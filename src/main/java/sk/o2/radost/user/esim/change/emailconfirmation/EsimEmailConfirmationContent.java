/*
 * Adapts an eSIM email confirmation view model to a two-argument composable callback in one of two
 * modes set by the constructor. Mode 0 reads the processing flag, email and Msisdn from a state
 * holder and builds three callbacks from the view model, named backClicked, insertCodeClicked and
 * resendEmail. It then draws EsimEmailConfirmationContent with them. Mode 1 calls the owning
 * controller's Content with the view model. Which constructor runs decides both the mode and the
 * type stored in dialogController.
 */
package sk.o2.radost.user.esim.change.emailconfirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.msisdn.Msisdn;

public final class EsimEmailConfirmationContent implements Function2 {
    public final int variant;
    // Screen state for variant 0, the owning controller otherwise.
    public final Object dialogController;
    public final EsimEmailConfirmationViewModel controller;

    public EsimEmailConfirmationContent(EsimEmailConfirmationController dialogController, EsimEmailConfirmationViewModel controller, int ignored) {
        this.variant = 1;
        this.dialogController = dialogController;
        this.controller = controller;
    }

    public EsimEmailConfirmationContent(EsimEmailConfirmationViewModel controller, MutableState dialogController) {
        this.variant = 0;
        this.controller = controller;
        this.dialogController = dialogController;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                State state = (State) this.dialogController;
                Composer composer = (Composer) composerArg;
                // Unboxing a null changedArg throws NullPointerException. Example: 6 & 1 = 0 and 6
                // & 3 = 2 give (0, false) for composer.q, while 5 gives (1, true).
                int intValue = (Integer) changedArg;
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // state.getValue() is called once per field, three times in all. Each result
                    // must be an EsimEmailConfirmationViewModel.State, or the cast throws
                    // ClassCastException.
                    boolean isProcessing = ((EsimEmailConfirmationViewModel.State) state.getValue()).isProcessing;
                    String email = ((EsimEmailConfirmationViewModel.State) state.getValue()).email;
                    Msisdn msisdn = ((EsimEmailConfirmationViewModel.State) state.getValue()).msisdn;
                    EsimEmailConfirmationViewModel esimEmailConfirmationViewModel = this.controller;
                    boolean backChanged = composer.A(esimEmailConfirmationViewModel);
                    Object rememberedValue = composer.y();
                    // Each callback is rebuilt and handed to composer.r only when composer.A
                    // returned true or composer.y returned Composer.Companion.a itself. Otherwise
                    // the object from composer.y is cast and used.
                    if (backChanged || rememberedValue == Composer.Companion.a) {
                        rememberedValue = new EsimEmailConfirmationScreenKt$EsimEmailConfirmationScreen$1$1$1(0, esimEmailConfirmationViewModel, EsimEmailConfirmationViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(rememberedValue);
                    }
                    Function0 onBack = (Function0) ((KFunction) rememberedValue);
                    boolean insertCodeChanged = composer.A(esimEmailConfirmationViewModel);
                    Object rememberedValue2 = composer.y();
                    if (insertCodeChanged || rememberedValue2 == Composer.Companion.a) {
                        rememberedValue2 = new EsimEmailConfirmationScreenKt$EsimEmailConfirmationScreen$1$2$1(0, esimEmailConfirmationViewModel, EsimEmailConfirmationViewModel.class, "insertCodeClicked", "insertCodeClicked()V", 0);
                        composer.r(rememberedValue2);
                    }
                    Function0 onInsertCode = (Function0) ((KFunction) rememberedValue2);
                    boolean resendChanged = composer.A(esimEmailConfirmationViewModel);
                    Object rememberedValue3 = composer.y();
                    if (resendChanged || rememberedValue3 == Composer.Companion.a) {
                        rememberedValue3 = new EsimEmailConfirmationScreenKt$EsimEmailConfirmationScreen$1$3$1(0, esimEmailConfirmationViewModel, EsimEmailConfirmationViewModel.class, "resendEmail", "resendEmail()V", 0);
                        composer.r(rememberedValue3);
                    }
                    // Argument order matches DeferredScreenComposable variant 0: isProcessing,
                    // email, Msisdn, then the back, insert code and resend callbacks. The final
                    // int is 0 here.
                    EsimEmailConfirmationScreenKt.EsimEmailConfirmationContent(isProcessing, email, msisdn, onBack, onInsertCode, (Function0) ((KFunction) rememberedValue3), composer, 0);
                } else {
                    // Taken when composer.q returns false: nothing is read from state and no
                    // callback is built.
                    composer.F();
                }
                return Unit.a;
            default:
                EsimEmailConfirmationController owner = (EsimEmailConfirmationController) this.dialogController;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Reached only for objects made by the three-argument constructor, which stores an
                // EsimEmailConfirmationController in dialogController. changedArg is only
                // null-checked.
                owner.Content(this.controller, composer2, RecomposeScopeImplKt.a(1));
                return Unit.a;
        }
    }
}
