/*
 * Supplies the content lambda for the eSIM purchase done screen, and the constructor used decides
 * what invoke does. With a state (kind 0), invoke reads the msisdn and PUK code from the current
 * state value and resolves two callbacks bound to the view model, copyPukClicked and loginClicked.
 * It then hands all four to doneContent. With a controller (kind 1), invoke forwards the view
 * model to the controller's Screen.
 */
package sk.o2.radost.onboarding.esim.purchase.done;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.msisdn.Msisdn;

/**
 * Composable content of the eSIM purchase done screen. Kind 0 renders the content from the view model
 * state, kind 1 invokes the controller's screen.
 */
public final class PurchaseDoneScreenContent implements Function2 {
    public final int kind;
    // Either the view model state (kind 0) or the controller (kind 1).
    public final Object target;
    public final EsimPurchaseDoneViewModel viewModel;

    /**
     * Sets up kind 1: the target is the controller, and the view model is what its Screen
     * receives.
     */
    public PurchaseDoneScreenContent(EsimPurchaseDoneController controller, EsimPurchaseDoneViewModel viewModel, int changed) {
        kind = 1;
        this.target = controller;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    State state = (State) this.target;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The int cast requires the second argument to be an Integer. For example,
                    // changed = 2 makes the second argument to q false, and changed = 1 makes it
                    // true.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        // The msisdn and the PUK code come from two separate getValue calls on the
                        // same state object.
                        Msisdn msisdn = ((EsimPurchaseDoneViewModel.State) state.getValue()).msisdn;
                        String pukCode = ((EsimPurchaseDoneViewModel.State) state.getValue()).pukCode;
                        EsimPurchaseDoneViewModel viewModel = this.viewModel;
                        boolean viewModelChanged = composer.A(viewModel);
                        Object copyPukReference = composer.y();
                        Object empty = Composer.Companion.a;
                        // The cached object from y is kept unless A reports true for the view
                        // model or that object is identically Composer.Companion.a. In either of
                        // those cases a fresh copyPukClicked reference is stored through r and
                        // used.
                        if (viewModelChanged || copyPukReference == empty) {
                            EsimPurchaseDoneScreenKt$EsimPurchaseDoneScreen$1$1$1 reference = new EsimPurchaseDoneScreenKt$EsimPurchaseDoneScreen$1$1$1(1,
                                    viewModel, EsimPurchaseDoneViewModel.class, "copyPukClicked",
                                    "copyPukClicked(Ljava/lang/String;)V", 0);
                            composer.r(reference);
                            copyPukReference = reference;
                        }
                        Function1 onCopyPuk = (Function1) (KFunction) copyPukReference;
                        // The loginClicked reference goes through the same check, in this fixed
                        // order after the copy reference.
                        boolean viewModelChangedAgain = composer.A(viewModel);
                        Object loginReference = composer.y();
                        if (viewModelChangedAgain || loginReference == empty) {
                            EsimPurchaseDoneScreenKt$EsimPurchaseDoneScreen$1$2$1 reference = new EsimPurchaseDoneScreenKt$EsimPurchaseDoneScreen$1$2$1(0,
                                    viewModel, EsimPurchaseDoneViewModel.class, "loginClicked", "loginClicked()V", 0);
                            composer.r(reference);
                            loginReference = reference;
                        }
                        // The callbacks are cast to Function1 and Function0 to match doneContent:
                        // copy takes the PUK string and login takes nothing.
                        EsimPurchaseDoneScreenKt.doneContent(msisdn, pukCode, onCopyPuk, (Function0) (KFunction) loginReference, composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.a;
                }
            default:
                {
                    EsimPurchaseDoneController controller = (EsimPurchaseDoneController) this.target;
                    Composer composer = (Composer) composerArg;
                    int updatedChanged = RecomposeScopeImplKt.a(1);
                    controller.Screen(this.viewModel, composer, updatedChanged);
                    return Unit.a;
                }
        }
    }

    /**
     * Sets up kind 0. The state's value must be an EsimPurchaseDoneViewModel.State, or the casts
     * in invoke fail.
     */
    public PurchaseDoneScreenContent(EsimPurchaseDoneViewModel viewModel, MutableState state) {
        kind = 0;
        this.viewModel = viewModel;
        this.target = state;
    }
}
