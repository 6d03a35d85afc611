/*
 * Provides two composable bodies for the eSIM e-mail verification screen through a single
 * Function2, and the constructor used picks between them. Variant 0 collects the view model's
 * state flow, takes only its isProcessing flag, and passes it to
 * EsimEmailVerificationScreenContent together with three remembered references to view model
 * methods. Variant 1 calls EsimEmailVerificationScreen again with the same view model. The
 * viewModel field is the only state the two paths share.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.verification;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class EsimEmailVerificationContent implements Function2 {
    /**
     * Set once per instance: 0 by the one-argument constructor and 1 by the two-argument one.
     * invoke treats every value other than 0 as the second case.
     */
    public final int variant;
    public final EsimEmailVerificationViewModel viewModel;

    public EsimEmailVerificationContent(EsimEmailVerificationViewModel esimEmailVerificationViewModel) {
        this.variant = 0;
        this.viewModel = esimEmailVerificationViewModel;
    }

    /**
     * The int argument is never stored. It only selects this constructor, which always sets
     * variant to 1.
     */
    public EsimEmailVerificationContent(EsimEmailVerificationViewModel esimEmailVerificationViewModel, int i) {
        this.variant = 1;
        this.viewModel = esimEmailVerificationViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        EsimEmailVerificationViewModel esimEmailVerificationViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Screen content: reads the state and remembers the view model callbacks
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Worked values: a changedArg of 3 gives 1 and true here, and 2 gives 0 and false.
                // Only the result of q decides whether the content is built or F runs instead.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    boolean isProcessing = ((EsimEmailVerificationViewModel.State) SnapshotStateKt.a(esimEmailVerificationViewModel.stateFlow, composer).getValue()).isProcessing;
                    boolean changed = composer.A(esimEmailVerificationViewModel);
                    Object onLaunchChat = composer.y();
                    Object emptyValue = Composer.Companion.a;
                    // Each callback is rebuilt and handed to r only when A reports true for the
                    // view model or y returns the emptyValue marker. Otherwise the object y
                    // returned is reused unchanged.
                    if (changed || onLaunchChat == emptyValue) {
                        onLaunchChat = new EsimEmailVerificationScreenKt$EsimEmailVerificationScreen$1$1$1(0, esimEmailVerificationViewModel, EsimEmailVerificationViewModel.class, "launchChatClicked", "launchChatClicked()V", 0);
                        composer.r(onLaunchChat);
                    }
                    boolean changed2 = composer.A(esimEmailVerificationViewModel);
                    Object onContinue = composer.y();
                    if (changed2 || onContinue == emptyValue) {
                        onContinue = new EsimEmailVerificationScreenKt$EsimEmailVerificationScreen$1$2$1(0, esimEmailVerificationViewModel, EsimEmailVerificationViewModel.class, "continueClicked", "continueClicked()V", 0);
                        composer.r(onContinue);
                    }
                    boolean changed3 = composer.A(esimEmailVerificationViewModel);
                    Object onResendEmail = composer.y();
                    if (changed3 || onResendEmail == emptyValue) {
                        onResendEmail = new EsimEmailVerificationScreenKt$EsimEmailVerificationScreen$1$3$1(0, esimEmailVerificationViewModel, EsimEmailVerificationViewModel.class, "resendEmailClicked", "resendEmailClicked()V", 0);
                        composer.r(onResendEmail);
                    }
                    // Each stored object is cast to KFunction and then to Function0, so it must be
                    // a method reference that takes no arguments. The trailing 0 is passed as the
                    // changed flags.
                    EsimEmailVerificationScreenKt.EsimEmailVerificationScreenContent(isProcessing, (Function0) ((KFunction) onLaunchChat), (Function0) ((KFunction) onContinue), (Function0) ((KFunction) onResendEmail), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                // Recomposition of the whole screen
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The value given to RecomposeScopeImplKt.a is always the constant 1, whatever
                // changedArg held. changedArg is only unboxed, so a non-Number still throws
                // ClassCastException.
                EsimEmailVerificationScreenKt.EsimEmailVerificationScreen(esimEmailVerificationViewModel, composer2, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }
}
