/*
 * Provides the composable body of the eSIM start-change screen as a Function2 over a Composer and
 * a changed-flags int. Variant 0 reads showInfo and loading from the view model State and hands
 * them, with backClicked, esimInfoClicked and startInstall callbacks bound to the view model, to
 * EsimStartChangeScreenKt.EsimStartChangeContent. Variant 1 calls showScreen on the held
 * EsimStartChangeController with the view model.
 */
package sk.o2.radost.user.esim.change.transfer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EsimStartChangeScreenContent implements Function2 {
    public final int variant;
    /**
     * A State in variant 0 and an EsimStartChangeController in variant 1; each constructor fixes
     * both source and variant together so the casts in invoke match.
     */
    public final Object source;
    public final EsimStartChangeViewModel viewModel;

    public EsimStartChangeScreenContent(EsimStartChangeViewModel viewModel, MutableState source) {
        variant = 0;
        this.viewModel = viewModel;
        this.source = source;
    }

    /**
     * The variant argument is unused; variant is always 1 for this constructor.
     */
    public EsimStartChangeScreenContent(EsimStartChangeController source, EsimStartChangeViewModel viewModel, int variant) {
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
                // The branch runs only when composer.q returns true; changed = 2 supplies 0 and
                // false, while changed = 3 supplies 1 and true.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Both fields come from separate getValue calls on the same State.
                    boolean showInfo = ((EsimStartChangeViewModel.State) state.getValue()).showInfo;
                    boolean loading = ((EsimStartChangeViewModel.State) state.getValue()).loading;
                    EsimStartChangeViewModel viewModel = this.viewModel;
                    Object empty = Composer.Companion.a;
                    // Bound callbacks are remembered until the view model instance changes.
                    boolean viewModelChanged = composer.A(viewModel);
                    // The three remember blocks read consecutive slots, so their order must stay
                    // fixed between compositions or stored references would be handed to the wrong
                    // callback.
                    Object backClicked = composer.rememberedValue();
                    if (viewModelChanged || backClicked == empty) {
                        backClicked = new EsimStartChangeScreenKt$EsimStartChangeScreen$1$1$1(0, viewModel, EsimStartChangeViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.updateRememberedValue(backClicked);
                    }
                    viewModelChanged = composer.A(viewModel);
                    Object esimInfoClicked = composer.rememberedValue();
                    if (viewModelChanged || esimInfoClicked == empty) {
                        esimInfoClicked = new EsimStartChangeScreenKt$EsimStartChangeScreen$1$2$1(0, viewModel, EsimStartChangeViewModel.class, "esimInfoClicked", "esimInfoClicked()V", 0);
                        composer.updateRememberedValue(esimInfoClicked);
                    }
                    viewModelChanged = composer.A(viewModel);
                    Object startInstall = composer.rememberedValue();
                    if (viewModelChanged || startInstall == empty) {
                        startInstall = new EsimStartChangeScreenKt$EsimStartChangeScreen$1$3$1(0, viewModel, EsimStartChangeViewModel.class, "startInstall", "startInstall()V", 0);
                        composer.updateRememberedValue(startInstall);
                    }
                    // Argument order matters: two booleans first, then back, info and install
                    // callbacks, all Function0.
                    EsimStartChangeScreenKt.EsimStartChangeContent(showInfo, loading, (Function0) backClicked, (Function0) esimInfoClicked, (Function0) startInstall, composer, 0);
                } else {
                    // Leaves the existing content in place when the body does not run.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ((EsimStartChangeController) source).showScreen(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
