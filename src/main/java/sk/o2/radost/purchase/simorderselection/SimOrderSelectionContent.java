/*
 * Supplies two composable bodies for the SIM order selection screen through a single Function2,
 * and the constructor used picks between them. Variant 0 reads no state at all. It remembers five
 * references to view model methods, for the eSIM choice, the eSIM info, delivery, retail, and
 * back, and passes them to SimOrderSelectionScreenContent. Variant 1 calls SimOrderSelectionScreen
 * again with the same view model. The viewModel field is the only state either path uses.
 */
package sk.o2.radost.purchase.simorderselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class SimOrderSelectionContent implements Function2 {
    /**
     * Fixed by the constructor: 0 for the single-argument form and 1 for the two-argument form.
     * The switch sends anything but 0 to the default branch.
     */
    public final int variant;
    public final SimOrderSelectionViewModel viewModel;

    public SimOrderSelectionContent(SimOrderSelectionViewModel simOrderSelectionViewModel) {
        this.variant = 0;
        this.viewModel = simOrderSelectionViewModel;
    }

    /**
     * The int argument only distinguishes this overload and is never kept.
     */
    public SimOrderSelectionContent(SimOrderSelectionViewModel simOrderSelectionViewModel, int i) {
        this.variant = 1;
        this.viewModel = simOrderSelectionViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        SimOrderSelectionViewModel simOrderSelectionViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Screen content: remembers the view model callbacks
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // changedArg of 3 gives 1 and true, and 2 gives 0 and false. Whether the five
                // callbacks are built depends only on what q returns, with F running otherwise.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.A(simOrderSelectionViewModel);
                    Object onESimClick = composer.y();
                    Object emptyValue = Composer.Companion.a;
                    // This check repeats for all five callbacks. A fresh reference is made and
                    // given to r only when A reports true or y yields the emptyValue marker, so an
                    // unchanged view model keeps the earlier objects.
                    if (changed || onESimClick == emptyValue) {
                        onESimClick = new SimOrderSelectionScreenKt$SimOrderSelectionScreen$1$1$1(0, simOrderSelectionViewModel, SimOrderSelectionViewModel.class, "eSimClicked", "eSimClicked()V", 0);
                        composer.r(onESimClick);
                    }
                    boolean changed2 = composer.A(simOrderSelectionViewModel);
                    Object onEsimInfoClick = composer.y();
                    if (changed2 || onEsimInfoClick == emptyValue) {
                        onEsimInfoClick = new SimOrderSelectionScreenKt$SimOrderSelectionScreen$1$2$1(0, simOrderSelectionViewModel, SimOrderSelectionViewModel.class, "esimInfoClicked", "esimInfoClicked()V", 0);
                        composer.r(onEsimInfoClick);
                    }
                    boolean changed3 = composer.A(simOrderSelectionViewModel);
                    Object onDeliverSimClick = composer.y();
                    if (changed3 || onDeliverSimClick == emptyValue) {
                        onDeliverSimClick = new SimOrderSelectionScreenKt$SimOrderSelectionScreen$1$3$1(0, simOrderSelectionViewModel, SimOrderSelectionViewModel.class, "deliverSimClicked", "deliverSimClicked()V", 0);
                        composer.r(onDeliverSimClick);
                    }
                    boolean changed4 = composer.A(simOrderSelectionViewModel);
                    Object onRetailSimClick = composer.y();
                    if (changed4 || onRetailSimClick == emptyValue) {
                        onRetailSimClick = new SimOrderSelectionScreenKt$SimOrderSelectionScreen$1$4$1(0, simOrderSelectionViewModel, SimOrderSelectionViewModel.class, "retailSimClicked", "retailSimClicked()V", 0);
                        composer.r(onRetailSimClick);
                    }
                    boolean changed5 = composer.A(simOrderSelectionViewModel);
                    Object onBack = composer.y();
                    if (changed5 || onBack == emptyValue) {
                        onBack = new SimOrderSelectionScreenKt$SimOrderSelectionScreen$1$5$1(0, simOrderSelectionViewModel, SimOrderSelectionViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(onBack);
                    }
                    // The five references are passed in the same order they were created. Each is
                    // cast through KFunction to Function0, so every one must take no arguments.
                    // The final 0 is the changed flags value.
                    SimOrderSelectionScreenKt.SimOrderSelectionScreenContent((Function0) ((KFunction) onESimClick), (Function0) ((KFunction) onEsimInfoClick), (Function0) ((KFunction) onDeliverSimClick), (Function0) ((KFunction) onRetailSimClick), (Function0) ((KFunction) onBack), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                // Recomposition of the whole screen
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // RecomposeScopeImplKt.a receives the constant 1 no matter what changedArg was.
                // The unboxing of changedArg still throws if it is not a Number.
                SimOrderSelectionScreenKt.SimOrderSelectionScreen(simOrderSelectionViewModel, composer2, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }
}
