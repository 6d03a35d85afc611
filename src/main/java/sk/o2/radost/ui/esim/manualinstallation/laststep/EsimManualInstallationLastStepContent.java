/*
 * Renders the buttons of the last eSIM manual-installation step as a two-argument Compose lambda,
 * and the variant set by the chosen constructor decides what a call does. Variant 0 builds
 * function references to the view model's backClicked, finishInstallationClicked and doneClicked.
 * It passes them in that order to EsimManualInstallationLastStepButtons and reads no state.
 * Variant 1 calls EsimManualInstallationLastStepScreen again with the same view model. Each call
 * returns Unit.
 */
package sk.o2.radost.ui.esim.manualinstallation.laststep;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class EsimManualInstallationLastStepContent implements Function2 {
    // 0 renders the screen content, 1 restarts the whole screen on recomposition
    public final int variant;
    /**
     * This view model is the receiver of all three click references and is passed unchanged into
     * the screen by variant 1.
     */
    public final EsimManualInstallationLastStepViewModel viewModel;

    public EsimManualInstallationLastStepContent(EsimManualInstallationLastStepViewModel esimManualInstallationLastStepViewModel) {
        this.variant = 0;
        this.viewModel = esimManualInstallationLastStepViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0: {
                // obj2 must be an Integer. For example, flags 2 make the check's second argument
                // false and lead to composer.F, while flags 3 make it true.
                int changedFlags = (Integer) obj2;
                if (composer.q(changedFlags & 1, (changedFlags & 3) != 2)) {
                    EsimManualInstallationLastStepViewModel esimManualInstallationLastStepViewModel = this.viewModel;
                    boolean changed = composer.A(esimManualInstallationLastStepViewModel);
                    Object backAction = composer.y();
                    Object empty = Composer.Companion.a;
                    if (changed || backAction == empty) {
                        // The leading 0 matches backClicked()V taking no arguments, which allows
                        // the Function0 cast later. A new reference is made only when composer.A
                        // returns true or composer.y returns Composer.Companion.a.
                        backAction = new EsimManualInstallationLastStepScreenKt$EsimManualInstallationLastStepScreen$1$1$1(0, esimManualInstallationLastStepViewModel, EsimManualInstallationLastStepViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(backAction);
                    }
                    KFunction backFunction = (KFunction) backAction;
                    boolean changed2 = composer.A(esimManualInstallationLastStepViewModel);
                    Object finishAction = composer.y();
                    if (changed2 || finishAction == empty) {
                        // This repeats the back sequence for finishInstallationClicked. Its
                        // position between back and done is part of the fixed order of composer
                        // calls made on every rendering pass.
                        finishAction = new EsimManualInstallationLastStepScreenKt$EsimManualInstallationLastStepScreen$1$2$1(0, esimManualInstallationLastStepViewModel, EsimManualInstallationLastStepViewModel.class, "finishInstallationClicked", "finishInstallationClicked()V", 0);
                        composer.r(finishAction);
                    }
                    KFunction finishFunction = (KFunction) finishAction;
                    boolean changed3 = composer.A(esimManualInstallationLastStepViewModel);
                    Object doneAction = composer.y();
                    if (changed3 || doneAction == empty) {
                        // doneClicked is the third and last action. Adding another one means
                        // adding a matching check-fetch-build sequence, kept at the same place on
                        // every pass.
                        doneAction = new EsimManualInstallationLastStepScreenKt$EsimManualInstallationLastStepScreen$1$3$1(0, esimManualInstallationLastStepViewModel, EsimManualInstallationLastStepViewModel.class, "doneClicked", "doneClicked()V", 0);
                        composer.r(doneAction);
                    }
                    // All three actions are Function0, so the compiler cannot catch a swap. Keep
                    // back, finish and done in step with the parameter order of
                    // EsimManualInstallationLastStepButtons.
                    EsimManualInstallationLastStepScreenKt.EsimManualInstallationLastStepButtons((Function0) backFunction, (Function0) finishFunction, (Function0) ((KFunction) doneAction), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Variant 1 ignores obj2 and always passes 9 through updateChangedFlags before
                // calling EsimManualInstallationLastStepScreen.
                int flags = RecomposeScopeImplKt.updateChangedFlags(9);
                EsimManualInstallationLastStepScreenKt.EsimManualInstallationLastStepScreen(this.viewModel, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * marker is never read; this overload exists only to set variant to 1.
     */
    public EsimManualInstallationLastStepContent(EsimManualInstallationLastStepViewModel esimManualInstallationLastStepViewModel, int marker) {
        this.variant = 1;
        this.viewModel = esimManualInstallationLastStepViewModel;
    }
}
