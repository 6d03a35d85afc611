/*
 * Drives the easter egg contact screen from its view model in one of two ways, chosen by
 * constructor. The one-argument constructor gives mode 0, which collects the view model's state
 * flow as Compose state and passes its fields and three bound view model methods to
 * EasterEggContactContent. The two-argument constructor gives mode 1, which reruns
 * EasterEggContactScreen for the same view model; its int argument is not stored.
 */
package sk.o2.radost.ui.easteregg.contact;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.msisdn.Msisdn;
import sk.o2.scoped.BaseStatefulScoped;

public final class EasterEggContactScreenLambda implements Function2 {
    // 0 renders the screen content from the view model state, otherwise recomposes the screen.
    public final int mode;
    public final EasterEggContactViewModel viewModel;

    public EasterEggContactScreenLambda(EasterEggContactViewModel viewModel) {
        this.mode = 0;
        this.viewModel = viewModel;
    }

    public EasterEggContactScreenLambda(EasterEggContactViewModel viewModel, int flags) {
        this.mode = 1;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // q receives the lowest bit of changed and whether the low two bits differ from 2;
                // for changed 2 that is 0 and false, and for changed 3 it is 1 and true. When q
                // returns false, only F is called and nothing is read from the view model.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    BaseStatefulScoped easterEggContactViewModel = this.viewModel;
                    State state = SnapshotStateKt.a(easterEggContactViewModel.stateFlow, composer);
                    Msisdn msisdn = ((EasterEggContactViewModel.State) state.getValue()).msisdn;
                    boolean isProcessing = ((EasterEggContactViewModel.State) state.getValue()).isProcessing;
                    boolean isAgreementAccepted = ((EasterEggContactViewModel.State) state.getValue()).isAgreementAccepted;
                    boolean toggleChanged = composer.A(easterEggContactViewModel);
                    Object toggleAgreement = composer.y();
                    Object empty = Composer.Companion.a;
                    // A new bound reference is built only when A reports true for the view model
                    // or y returns Composer.Companion.a; otherwise the object from y is reused.
                    // The same rule applies to the two blocks below.
                    if (toggleChanged || toggleAgreement == empty) {
                        toggleAgreement = new EasterEggContactScreenKt$EasterEggContactScreen$1$1$1(0, easterEggContactViewModel, EasterEggContactViewModel.class, "toggleAgreement", "toggleAgreement()V", 0);
                        composer.r(toggleAgreement);
                    }
                    Function0 onToggleAgreement = (Function0) ((KFunction) toggleAgreement);
                    boolean finishChanged = composer.A(easterEggContactViewModel);
                    Object finishClicked = composer.y();
                    if (finishChanged || finishClicked == empty) {
                        // This reference has arity 1 and, by its signature, passes a String to
                        // finishClicked, which is why it is used as a Function1.
                        finishClicked = new EasterEggContactScreenKt$EasterEggContactScreen$1$2$1(1, easterEggContactViewModel, EasterEggContactViewModel.class, "finishClicked", "finishClicked(Ljava/lang/String;)V", 0);
                        composer.r(finishClicked);
                    }
                    Function1 onFinish = (Function1) ((KFunction) finishClicked);
                    boolean backChanged = composer.A(easterEggContactViewModel);
                    Object goBack = composer.y();
                    if (backChanged || goBack == empty) {
                        goBack = new EasterEggContactScreenKt$EasterEggContactScreen$1$3$1(0, easterEggContactViewModel, EasterEggContactViewModel.class, "goBack", "goBack()V", 0);
                        composer.r(goBack);
                    }
                    // Passes 0 as the changed flags.
                    EasterEggContactScreenKt.EasterEggContactContent(msisdn, isProcessing, isAgreementAccepted, onToggleAgreement, onFinish, (Function0) ((KFunction) goBack), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                // Mode 1 always passes updateChangedFlags(1), whatever changed value arrives.
                EasterEggContactScreenKt.EasterEggContactScreen(this.viewModel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
