/*
 * Draws the purchase-alternative let's-go screen from a Composer and an Integer changed value. One
 * branch builds or reuses three method references bound to the view model (backClicked,
 * showPrivacyPolicy and proceed) and passes them to LetsGoBody. The other branch hands the same
 * view model to PurchaseAlternativeLetsGoScreenKt.showScreen, and both return Unit.a.
 */
package sk.o2.radost.purchase.start.alternative;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.radost.purchase.start.LetsGoBodyKt;

// Mode 0 renders the "let's go" body, mode 1 recomposes the whole screen.
public final class LetsGoScreenContent implements Function2 {
    /**
     * The one-argument constructor sets 0 and the two-argument one sets 1; invoke sends any value
     * other than 0 to the showScreen branch.
     */
    public final int mode;
    public final PurchaseAlternativeLetsGoViewModel viewModel;

    public LetsGoScreenContent(PurchaseAlternativeLetsGoViewModel viewModel) {
        mode = 0;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The second argument is false only when the low two bits of changed are
                    // binary 10. For example, changed 6 gives 6 & 1 = 0 and 6 & 3 = 2, so false is
                    // passed, while changed 0 passes true. If the check fails, composer.F runs and
                    // LetsGoBody is not called.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        PurchaseAlternativeLetsGoViewModel viewModel = this.viewModel;
                        boolean backInvalid = composer.A(viewModel);
                        Object backCallback = composer.y();
                        Object empty = Composer.Companion.a;
                        // A new reference is built and passed to composer.r when composer.A
                        // returns true for the view model or composer.y returns
                        // Composer.Companion.a; otherwise the object from y is used. The privacy
                        // and proceed blocks repeat this in the same order on every pass.
                        if (backInvalid || backCallback == empty) {
                            // The descriptor backClicked()V names a method with no parameters and
                            // a void return, which fits the Function0 cast below.
                            PurchaseAlternativeLetsGoScreenKt$PurchaseAlternativeLetsGoScreen$1$1$1 created = new PurchaseAlternativeLetsGoScreenKt$PurchaseAlternativeLetsGoScreen$1$1$1(0,
                                    viewModel, PurchaseAlternativeLetsGoViewModel.class, "backClicked", "backClicked()V", 0);
                            composer.r(created);
                            backCallback = created;
                        }
                        Function0 onBack = (Function0) (KFunction) backCallback;
                        boolean privacyInvalid = composer.A(viewModel);
                        Object privacyCallback = composer.y();
                        if (privacyInvalid || privacyCallback == empty) {
                            PurchaseAlternativeLetsGoScreenKt$PurchaseAlternativeLetsGoScreen$1$2$1 created = new PurchaseAlternativeLetsGoScreenKt$PurchaseAlternativeLetsGoScreen$1$2$1(0,
                                    viewModel, PurchaseAlternativeLetsGoViewModel.class, "showPrivacyPolicy",
                                    "showPrivacyPolicy()V", 0);
                            composer.r(created);
                            privacyCallback = created;
                        }
                        Function0 onPrivacyPolicy = (Function0) (KFunction) privacyCallback;
                        boolean proceedInvalid = composer.A(viewModel);
                        Object proceedCallback = composer.y();
                        if (proceedInvalid || proceedCallback == empty) {
                            PurchaseAlternativeLetsGoScreenKt$PurchaseAlternativeLetsGoScreen$1$3$1 created = new PurchaseAlternativeLetsGoScreenKt$PurchaseAlternativeLetsGoScreen$1$3$1(0,
                                    viewModel, PurchaseAlternativeLetsGoViewModel.class, "proceed", "proceed()V", 0);
                            composer.r(created);
                            proceedCallback = created;
                        }
                        LetsGoBodyKt.LetsGoBody(false, onBack, onPrivacyPolicy, (Function0) (KFunction) proceedCallback, composer, 6);
                    } else {
                        composer.F();
                    }
                    return Unit.a;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The flags come from the constant 1, so the changed argument only has to get
                    // through the Integer cast above; a null or non-Integer value throws there.
                    int flags = RecomposeScopeImplKt.a(1);
                    PurchaseAlternativeLetsGoScreenKt.showScreen(this.viewModel, composer, flags);
                    return Unit.a;
                }
        }
    }

    public LetsGoScreenContent(PurchaseAlternativeLetsGoViewModel viewModel, int variant) {
        mode = 1;
        this.viewModel = viewModel;
    }
}
