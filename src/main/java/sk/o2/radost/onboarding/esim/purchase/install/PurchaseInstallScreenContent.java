/*
 * Supplies the content lambda for the eSIM install screen. A state-backed instance (kind 0)
 * renders EsimInstallBody from the current isProcessing flag and progress percentage, with a start
 * callback bound to the view model's startEsimInstallation. A controller-backed instance (kind 1)
 * forwards the view model to the controller's Screen.
 */
package sk.o2.radost.onboarding.esim.purchase.install;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

/**
 * Composable content of the eSIM install screen. Kind 0 renders the body from the view model state,
 * kind 1 invokes the controller's screen.
 */
public final class PurchaseInstallScreenContent implements Function2 {
    public final int kind;
    // Either the view model state (kind 0) or the controller (kind 1).
    public final Object target;
    public final EsimInstallViewModel viewModel;

    /**
     * Sets up kind 1, where target holds the controller whose Screen is called from invoke.
     */
    public PurchaseInstallScreenContent(EsimInstallController controller, EsimInstallViewModel viewModel, int changed) {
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
                    // Emission depends on q: for changed = 2 its arguments are 0 and false, for
                    // changed = 3 they are 1 and true. When q returns false, F is called instead
                    // of building the body.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        boolean isProcessing = ((EsimInstallViewModel.State) state.getValue()).isProcessing;
                        // The percentage is kept as an Integer reference and passed to
                        // EsimInstallBody without unboxing.
                        Integer progressPercentage = ((EsimInstallViewModel.State) state.getValue()).progressPercentage;
                        EsimInstallViewModel viewModel = this.viewModel;
                        boolean viewModelChanged = composer.A(viewModel);
                        Object startReference = composer.y();
                        // A new reference to startEsimInstallation is built and stored through r
                        // only when A reports true for the view model or the value from y is
                        // identically Composer.Companion.a. Otherwise the earlier value is reused.
                        if (viewModelChanged || startReference == Composer.Companion.a) {
                            EsimInstallScreenKt$EsimInstallScreen$1$1$1 reference = new EsimInstallScreenKt$EsimInstallScreen$1$1$1(0,
                                    viewModel, EsimInstallViewModel.class, "startEsimInstallation", "startEsimInstallation()V",
                                    0);
                            composer.r(reference);
                            startReference = reference;
                        }
                        EsimInstallScreenKt.EsimInstallBody(isProcessing, progressPercentage, (Function0) (KFunction) startReference, composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.a;
                }
            default:
                {
                    EsimInstallController controller = (EsimInstallController) this.target;
                    Composer composer = (Composer) composerArg;
                    // The flags handed to Screen are derived from the constant 1, not from the
                    // second argument of invoke.
                    int updatedChanged = RecomposeScopeImplKt.a(1);
                    controller.Screen(this.viewModel, composer, updatedChanged);
                    return Unit.a;
                }
        }
    }

    /**
     * Sets up kind 0: target holds the state whose value is cast to EsimInstallViewModel.State on
     * every invoke.
     */
    public PurchaseInstallScreenContent(EsimInstallViewModel viewModel, MutableState state) {
        kind = 0;
        this.viewModel = viewModel;
        this.target = state;
    }
}
