/*
 * Packs four composable bodies into one Function2 of a Composer and an int flag value, with kind
 * selecting the branch and first and second holding its two inputs, whose types differ by kind.
 * Kind 0 reads isLoading from a State holding a PurchaseLetsGoViewModel.State, builds callbacks
 * bound to the view model's privacyPolicyClicked, proceedClicked and backClicked, and passes them
 * to LetsGoBodyKt.letsGoBody. Kinds 1, 2 and any other value each forward a view model to a
 * controller's Content method: ContactDataController, PurchaseLetsGoController and
 * PurchaseStartController respectively. Each constructor fixes kind and both slots, so the pairing
 * of types with kind is set at creation.
 */
package sk.o2.radost.purchase.start;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.base.viewmodel.BaseViewModel;
import sk.o2.radost.base.ui.compose.BaseComposeController;

public final class PurchaseLetsGoScreenContent implements Function2 {
    public final int kind;
    /**
     * Holds the view model for kinds 0 and 2 but the controller for kind 1 and the default branch;
     * a mismatch surfaces as ClassCastException in invoke.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the controller in first and the view model in second, the layout that kind 1 and the
     * default branch cast to. Kinds 0 and 2 expect a view model in first, which the other
     * constructors arrange. The marker value is not stored.
     */
    public PurchaseLetsGoScreenContent(BaseComposeController controller, BaseViewModel viewModel, int marker, int kind) {
        this.kind = kind;
        this.first = controller;
        this.second = viewModel;
    }

    @Override
    public final Object invoke(Object composerArgument, Object flagsArgument) {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                PurchaseLetsGoViewModel purchaseLetsGoViewModel = (PurchaseLetsGoViewModel) first;
                State state = (State) second;
                Composer composer = (Composer) composerArgument;
                int intValue = ((Number) flagsArgument).intValue();
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // Only isLoading is read. state.getValue() must hold a
                    // PurchaseLetsGoViewModel.State or the cast fails.
                    boolean isLoading = ((PurchaseLetsGoViewModel.State) state.getValue()).isLoading;
                    boolean privacyStale = composer.A(purchaseLetsGoViewModel);
                    Object privacyCallback = composer.y();
                    // The same rule applies to all three callbacks: a new bound reference is made
                    // and given to r only when A returns true for the view model or y returns
                    // Composer.Companion.a.
                    if (privacyStale || privacyCallback == Composer.Companion.a) {
                        privacyCallback = new PurchaseLetsGoScreenKt$PurchaseLetsGoScreen$1$1$1(0, purchaseLetsGoViewModel, PurchaseLetsGoViewModel.class, "privacyPolicyClicked", "privacyPolicyClicked()V", 0);
                        composer.r(privacyCallback);
                    }
                    KFunction onPrivacyPolicyClicked = (KFunction) privacyCallback;
                    boolean proceedStale = composer.A(purchaseLetsGoViewModel);
                    Object proceedCallback = composer.y();
                    if (proceedStale || proceedCallback == Composer.Companion.a) {
                        proceedCallback = new PurchaseLetsGoScreenKt$PurchaseLetsGoScreen$1$2$1(0, purchaseLetsGoViewModel, PurchaseLetsGoViewModel.class, "proceedClicked", "proceedClicked()V", 0);
                        composer.r(proceedCallback);
                    }
                    KFunction onProceedClicked = (KFunction) proceedCallback;
                    boolean backStale = composer.A(purchaseLetsGoViewModel);
                    Object backCallback = composer.y();
                    if (backStale || backCallback == Composer.Companion.a) {
                        backCallback = new PurchaseLetsGoScreenKt$PurchaseLetsGoScreen$1$3$1(0, purchaseLetsGoViewModel, PurchaseLetsGoViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(backCallback);
                    }
                    // letsGoBody receives back first, then privacy policy, then proceed, which
                    // differs from the order in which the callbacks are built above.
                    LetsGoBodyKt.letsGoBody(isLoading, (Function0) (KFunction) backCallback, (Function0) onPrivacyPolicyClicked, (Function0) onProceedClicked, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            case 1:
                ContactDataController contactDataController = (ContactDataController) first;
                ContactDataViewModel contactDataViewModel = (ContactDataViewModel) second;
                Composer contactComposer = (Composer) composerArgument;
                ((Number) flagsArgument).intValue();
                // The restart branches discard the unboxed flags and pass
                // RecomposeScopeImplKt.a(1) instead; unboxing still throws on a null or non-Number
                // argument.
                int contactFlags = RecomposeScopeImplKt.a(1);
                contactDataController.Content(contactDataViewModel, contactComposer, contactFlags);
                return Unit.a;
            case 2:
                // Here the controller comes from second and the view model from first, the reverse
                // of kind 1, matching how the constructor below stores them.
                PurchaseLetsGoController purchaseLetsGoController = (PurchaseLetsGoController) second;
                PurchaseLetsGoViewModel letsGoViewModel = (PurchaseLetsGoViewModel) first;
                Composer letsGoComposer = (Composer) composerArgument;
                ((Number) flagsArgument).intValue();
                int letsGoFlags = RecomposeScopeImplKt.a(1);
                purchaseLetsGoController.Content(letsGoViewModel, letsGoComposer, letsGoFlags);
                return Unit.a;
            // Catches kind 3 and every other value outside 0 to 2, including negative values.
            default:
                PurchaseStartController purchaseStartController = (PurchaseStartController) first;
                PurchaseStartViewModel purchaseStartViewModel = (PurchaseStartViewModel) second;
                Composer startComposer = (Composer) composerArgument;
                ((Number) flagsArgument).intValue();
                int startFlags = RecomposeScopeImplKt.a(1);
                purchaseStartController.Content(purchaseStartViewModel, startComposer, startFlags);
                return Unit.a;
        }
    }

    /**
     * Swaps the slots relative to the general constructor so that kind 2's casts succeed; the
     * marker value is unused.
     */
    public PurchaseLetsGoScreenContent(PurchaseLetsGoController controller, PurchaseLetsGoViewModel viewModel, int marker) {
        this.kind = 2;
        this.second = controller;
        this.first = viewModel;
    }

    /**
     * Builds the kind 0 body and stores the MutableState in second, which invoke reads back as a
     * State.
     */
    public PurchaseLetsGoScreenContent(PurchaseLetsGoViewModel viewModel, MutableState state) {
        this.kind = 0;
        this.first = viewModel;
        this.second = state;
    }
}
