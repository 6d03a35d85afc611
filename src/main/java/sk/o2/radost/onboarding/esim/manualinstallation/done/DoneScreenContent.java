/*
 * Supplies the content lambda for the manual eSIM installation done screen, and the constructor
 * used fixes which of two jobs invoke does. The state constructor sets kind 0: invoke reads the
 * PUK code from the current state, gets method references to the view model's copyPukClicked and
 * finishEsimActivation, and passes them to EsimManualInstallationDoneBody. The controller
 * constructor sets kind 1: invoke forwards the view model to the controller's Screen. Both paths
 * return Unit.a.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.done;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.radost.ui.esim.manualinstallation.done.EsimManualInstallationDoneBodyKt;

/**
 * Composable content of the manual eSIM installation done screen. Kind 0 renders the body from the
 * view model state, kind 1 invokes the controller's screen.
 */
public final class DoneScreenContent implements Function2 {
    public final int kind;
    // Either the view model state (kind 0) or the controller (kind 1).
    public final Object target;
    public final EsimManualInstallationDoneViewModel viewModel;

    /**
     * Sets up kind 1. The target holds the controller, and invoke later passes the stored view
     * model to its Screen.
     */
    public DoneScreenContent(EsimManualInstallationDoneController controller, EsimManualInstallationDoneViewModel viewModel, int changed) {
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
                    // Worked values: changed = 2 gives q the arguments 0 and false, and changed =
                    // 3 gives 1 and true. The body is emitted only when q returns true; otherwise
                    // F is called instead.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        // The state is read through getValue every time this branch runs, so the
                        // PUK code is whatever the state holds at that moment.
                        String pukCode = ((EsimManualInstallationDoneViewModel.State) state.getValue()).pukCode;
                        EsimManualInstallationDoneViewModel viewModel = this.viewModel;
                        boolean viewModelChanged = composer.A(viewModel);
                        Object copyPukReference = composer.y();
                        Object empty = Composer.Companion.a;
                        // A new reference to copyPukClicked is created and passed to r only if A
                        // reports true for the view model or the object from y is identically
                        // Composer.Companion.a. Otherwise the object returned by y is reused as
                        // the callback.
                        if (viewModelChanged || copyPukReference == empty) {
                            EsimManualInstallationDoneScreenKt$EsimManualInstallationDoneScreen$1$1$1 reference = new EsimManualInstallationDoneScreenKt$EsimManualInstallationDoneScreen$1$1$1(1,
                                    viewModel, EsimManualInstallationDoneViewModel.class, "copyPukClicked",
                                    "copyPukClicked(Ljava/lang/String;)V", 0);
                            composer.r(reference);
                            copyPukReference = reference;
                        }
                        Function1 onCopyPuk = (Function1) (KFunction) copyPukReference;
                        // The same check is repeated for the finishEsimActivation reference, and
                        // it runs right after the copy reference has been settled.
                        boolean viewModelChangedAgain = composer.A(viewModel);
                        Object finishReference = composer.y();
                        if (viewModelChangedAgain || finishReference == empty) {
                            EsimManualInstallationDoneScreenKt$EsimManualInstallationDoneScreen$1$2$1 reference = new EsimManualInstallationDoneScreenKt$EsimManualInstallationDoneScreen$1$2$1(0,
                                    viewModel, EsimManualInstallationDoneViewModel.class, "finishEsimActivation",
                                    "finishEsimActivation()V", 0);
                            composer.r(reference);
                            finishReference = reference;
                        }
                        EsimManualInstallationDoneBodyKt.EsimManualInstallationDoneBody(pukCode, true, onCopyPuk, (Function0) (KFunction) finishReference, composer, 48);
                    } else {
                        composer.F();
                    }
                    return Unit.a;
                }
            default:
                {
                    EsimManualInstallationDoneController controller = (EsimManualInstallationDoneController) this.target;
                    Composer composer = (Composer) composerArg;
                    // The value passed to Screen is computed from the constant 1, not from the
                    // incoming second argument.
                    int updatedChanged = RecomposeScopeImplKt.a(1);
                    controller.Screen(this.viewModel, composer, updatedChanged);
                    return Unit.a;
                }
        }
    }

    /**
     * Sets up kind 0. invoke casts this MutableState's value to the view model's State, so a value
     * of any other type fails with ClassCastException there.
     */
    public DoneScreenContent(EsimManualInstallationDoneViewModel viewModel, MutableState state) {
        kind = 0;
        this.viewModel = viewModel;
        this.target = state;
    }
}
