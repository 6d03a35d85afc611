/*
 * Provides the composable body of the eSIM change install screen as a Function2 over a Composer
 * and a changed-flags int. Variant 0 pulls loading and errorMessageRes from the view model State
 * and passes them, with startEsimInstallation and backClicked callbacks bound to the view model,
 * to EsimChangeInstallScreenKt.EsimChangeInstallContent. Variant 1 delegates to screenContent on
 * the held EsimChangeInstallController.
 */
package sk.o2.radost.user.esim.change.install;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EsimChangeInstallScreenContent implements Function2 {
    public final int variant;
    /**
     * Holds a State in variant 0 and an EsimChangeInstallController in variant 1; invoke casts it
     * according to variant.
     */
    public final Object source;
    public final EsimChangeInstallViewModel viewModel;

    public EsimChangeInstallScreenContent(EsimChangeInstallViewModel viewModel, MutableState source) {
        variant = 0;
        this.viewModel = viewModel;
        this.source = source;
    }

    /**
     * The variant parameter is ignored and variant is fixed at 1.
     */
    public EsimChangeInstallScreenContent(EsimChangeInstallController source, EsimChangeInstallViewModel viewModel, int variant) {
        this.variant = 1;
        this.source = source;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                State state = (State) source;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Runs the body only if composer.q returns true; for example changed = 2 gives it
                // 0 and false, changed = 3 gives it 1 and true.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // getValue is called once per field, so each read goes through the State
                    // within this composition.
                    boolean loading = ((EsimChangeInstallViewModel.State) state.getValue()).loading;
                    // Kept as a boxed Integer, so a null value reaches EsimChangeInstallContent
                    // unchanged.
                    Integer errorMessageRes = ((EsimChangeInstallViewModel.State) state.getValue()).errorMessageRes;
                    EsimChangeInstallViewModel viewModel = this.viewModel;
                    Object empty = Composer.Companion.a;
                    // Bound callbacks are remembered until the view model instance changes.
                    boolean viewModelChanged = composer.A(viewModel);
                    // Slots are read in order, so startEsimInstallation must stay ahead of
                    // backClicked; swapping them would reuse the wrong stored reference until the
                    // view model instance changes.
                    Object startEsimInstallation = composer.rememberedValue();
                    if (viewModelChanged || startEsimInstallation == empty) {
                        startEsimInstallation = new EsimChangeInstallScreenKt$EsimChangeInstallScreen$1$1$1(0, viewModel, EsimChangeInstallViewModel.class, "startEsimInstallation", "startEsimInstallation()V", 0);
                        composer.updateRememberedValue(startEsimInstallation);
                    }
                    viewModelChanged = composer.A(viewModel);
                    Object backClicked = composer.rememberedValue();
                    if (viewModelChanged || backClicked == empty) {
                        backClicked = new EsimChangeInstallScreenKt$EsimChangeInstallScreen$1$2$1(0, viewModel, EsimChangeInstallViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.updateRememberedValue(backClicked);
                    }
                    EsimChangeInstallScreenKt.EsimChangeInstallContent(loading, errorMessageRes, (Function0) startEsimInstallation, (Function0) backClicked, composer, 0);
                } else {
                    // Leaves the existing content in place when the body is skipped.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ((EsimChangeInstallController) source).screenContent(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
