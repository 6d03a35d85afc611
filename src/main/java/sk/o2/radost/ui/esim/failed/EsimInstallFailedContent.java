/*
 * Renders the eSIM install-failed screen as a two-argument Compose lambda, and the variant set by
 * the chosen constructor decides what a call does. Variant 0 builds function references to the
 * view model's chatClicked and continueClicked. It hands them to EsimInstallFailedContent and
 * reads no state. Variant 1 calls EsimInstallFailedScreen again with the same view model. Each
 * call returns Unit.
 */
package sk.o2.radost.ui.esim.failed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class EsimInstallFailedContent implements Function2 {
    // 0 renders the screen content, 1 restarts the whole screen on recomposition
    public final int variant;
    /**
     * The sole receiver of both click references in variant 0, and the argument passed back into
     * EsimInstallFailedScreen by variant 1.
     */
    public final EsimInstallFailedViewModel viewModel;

    public EsimInstallFailedContent(EsimInstallFailedViewModel esimInstallFailedViewModel) {
        this.variant = 0;
        this.viewModel = esimInstallFailedViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0: {
                // obj2 must be an Integer. Flags 2 send control to composer.F, while 0, 1 or 3
                // render the content.
                int changedFlags = (Integer) obj2;
                if (composer.q(changedFlags & 1, (changedFlags & 3) != 2)) {
                    EsimInstallFailedViewModel esimInstallFailedViewModel = this.viewModel;
                    boolean changed = composer.A(esimInstallFailedViewModel);
                    Object chatAction = composer.y();
                    Object empty = Composer.Companion.a;
                    if (changed || chatAction == empty) {
                        // The leading 0 matches chatClicked()V taking no arguments, so the
                        // reference can be cast to Function0. It is rebuilt only when composer.A
                        // returns true or composer.y returns Composer.Companion.a.
                        chatAction = new EsimInstallFailedScreenKt$EsimInstallFailedScreen$1$1$1(0, esimInstallFailedViewModel, EsimInstallFailedViewModel.class, "chatClicked", "chatClicked()V", 0);
                        composer.r(chatAction);
                    }
                    KFunction chatFunction = (KFunction) chatAction;
                    boolean changed2 = composer.A(esimInstallFailedViewModel);
                    Object continueAction = composer.y();
                    if (changed2 || continueAction == empty) {
                        continueAction = new EsimInstallFailedScreenKt$EsimInstallFailedScreen$1$2$1(0, esimInstallFailedViewModel, EsimInstallFailedViewModel.class, "continueClicked", "continueClicked()V", 0);
                        composer.r(continueAction);
                    }
                    // Chat goes first and continue second. Both are Function0, so swapping them
                    // would still compile.
                    EsimInstallFailedScreenKt.EsimInstallFailedContent((Function0) chatFunction, (Function0) ((KFunction) continueAction), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Variant 1 ignores obj2 and passes the fixed value 9 through updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(9);
                EsimInstallFailedScreenKt.EsimInstallFailedScreen(this.viewModel, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * marker is never read; calling this overload selects variant 1.
     */
    public EsimInstallFailedContent(EsimInstallFailedViewModel esimInstallFailedViewModel, int marker) {
        this.variant = 1;
        this.viewModel = esimInstallFailedViewModel;
    }
}
