/*
 * Supplies the purchase-start screen body as a Function2 of a Composer and an int flag value. Kind
 * 0 builds callbacks bound to the view model's faceRecoClicked, alternativePurchaseClicked and
 * backClicked and passes them to PurchaseStartScreenKt.PurchaseStartContent. Unlike the
 * contact-data body, it reads no state from the view model. Kind 1 calls
 * PurchaseStartScreenKt.PurchaseStartScreen again for the same view model.
 */
package sk.o2.radost.purchase.start;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class PurchaseStartScreenContent implements Function2 {
    public final int kind;
    /**
     * Shared by both branches: kind 0 binds callbacks to it, and kind 1 passes it back to
     * PurchaseStartScreen.
     */
    public final PurchaseStartViewModel viewModel;

    public PurchaseStartScreenContent(PurchaseStartViewModel viewModel) {
        this.kind = 0;
        this.viewModel = viewModel;
    }

    public PurchaseStartScreenContent(PurchaseStartViewModel viewModel, int marker) {
        // The int only selects this overload, which builds the recompose lambda.
        this.kind = 1;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArgument, Object flagsArgument) {
        int kind = this.kind;
        PurchaseStartViewModel purchaseStartViewModel = this.viewModel;
        // The Composer cast happens once for both branches, so a wrong argument type throws before
        // either branch runs.
        Composer composer = (Composer) composerArgument;
        switch (kind) {
            case 0:
                int intValue = ((Number) flagsArgument).intValue();
                // Flags 2 gives false and flags 3 gives true. On false, no callbacks are built and
                // F is called.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    boolean faceRecoStale = composer.A(purchaseStartViewModel);
                    Object faceRecoCallback = composer.y();
                    // A callback is replaced and handed to r only when A returns true for the view
                    // model or y yields Composer.Companion.a. A value that is kept must therefore
                    // already be a Function0 for the cast below.
                    if (faceRecoStale || faceRecoCallback == Composer.Companion.a) {
                        // Arity 0 matches faceRecoClicked()V, which allows the cast to Function0.
                        faceRecoCallback = new PurchaseStartScreenKt$PurchaseStartScreen$1$1$1(0, purchaseStartViewModel, PurchaseStartViewModel.class, "faceRecoClicked", "faceRecoClicked()V", 0);
                        composer.r(faceRecoCallback);
                    }
                    Function0 onFaceRecoClicked = (Function0) ((KFunction) faceRecoCallback);
                    boolean alternativeStale = composer.A(purchaseStartViewModel);
                    Object alternativeCallback = composer.y();
                    if (alternativeStale || alternativeCallback == Composer.Companion.a) {
                        alternativeCallback = new PurchaseStartScreenKt$PurchaseStartScreen$1$2$1(0, purchaseStartViewModel, PurchaseStartViewModel.class, "alternativePurchaseClicked", "alternativePurchaseClicked()V", 0);
                        composer.r(alternativeCallback);
                    }
                    Function0 onAlternativePurchaseClicked = (Function0) ((KFunction) alternativeCallback);
                    boolean backStale = composer.A(purchaseStartViewModel);
                    Object backCallback = composer.y();
                    if (backStale || backCallback == Composer.Companion.a) {
                        backCallback = new PurchaseStartScreenKt$PurchaseStartScreen$1$3$1(0, purchaseStartViewModel, PurchaseStartViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(backCallback);
                    }
                    // The trailing 0 is the flags value passed on; intValue does not reach
                    // PurchaseStartContent.
                    PurchaseStartScreenKt.PurchaseStartContent(onFaceRecoClicked, onAlternativePurchaseClicked, (Function0) ((KFunction) backCallback), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            default:
                // Re-invokes the screen when its recompose scope restarts.
                ((Number) flagsArgument).intValue();
                // The incoming flags are unboxed and ignored, which throws on a null or non-Number
                // argument. The flags passed on always come from RecomposeScopeImplKt.a(1).
                int updatedFlags = RecomposeScopeImplKt.a(1);
                PurchaseStartScreenKt.PurchaseStartScreen(purchaseStartViewModel, composer, updatedFlags);
                return Unit.a;
        }
    }
}
