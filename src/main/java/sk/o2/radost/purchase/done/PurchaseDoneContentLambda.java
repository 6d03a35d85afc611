/*
 * Holds two composable bodies in one Function2, and the kind field picks between them. In kind 0,
 * the msisdn is read from the captured state, and PurchaseDoneContent is rendered with a callback
 * to the view model's actionClick. In kind 1, the view model is handed to the captured
 * PurchaseDoneController's ScreenContent. The first constructor sets kind 0 and stores a
 * MutableState. The second constructor sets kind 1 and stores a controller.
 */
package sk.o2.radost.purchase.done;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.msisdn.Msisdn;

public final class PurchaseDoneContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds a MutableState for kind 0 or a PurchaseDoneController for kind 1. If this value does
     * not match kind, invoke fails with a ClassCastException.
     */
    public final Object captured;
    public final PurchaseDoneViewModel viewModel;

    public PurchaseDoneContentLambda(PurchaseDoneViewModel purchaseDoneViewModel, MutableState mutableState) {
        this.kind = 0;
        this.viewModel = purchaseDoneViewModel;
        this.captured = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0:
                State state = (State) this.captured;
                Composer composer = (Composer) composerObject;
                // Only the low two bits of the flags feed the check below. Flags 2 make its second
                // argument false, while flags 0, 1 or 3 make it true. Bit 0 is passed as the first
                // argument.
                int intValue = ((Number) flagsObject).intValue();
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // The state's current value must be a PurchaseDoneViewModel.State, and it is
                    // read again on every pass through this branch.
                    Msisdn msisdn = ((PurchaseDoneViewModel.State) state.getValue()).msisdn;
                    PurchaseDoneViewModel purchaseDoneViewModel = this.viewModel;
                    boolean changed = composer.A(purchaseDoneViewModel);
                    Object actionClick = composer.y();
                    // Remember the action callback, recreating it only when the view model changes
                    if (changed || actionClick == Composer.Companion.a) {
                        // Builds a reference to the view model's no-argument actionClick method.
                        // The later cast through KFunction to Function0 needs the stored object to
                        // be of both types.
                        PurchaseDoneScreenKt$PurchaseDoneScreen$1$1$1 actionClickFunction = new PurchaseDoneScreenKt$PurchaseDoneScreen$1$1$1(0, purchaseDoneViewModel, PurchaseDoneViewModel.class, "actionClick", "actionClick()V", 0);
                        composer.r(actionClickFunction);
                        actionClick = actionClickFunction;
                    }
                    PurchaseDoneScreenKt.PurchaseDoneContent(msisdn, (Function0) (KFunction) actionClick, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 lands here, and only the second constructor sets such a
                // kind.
                Composer composer2 = (Composer) composerObject;
                ((Number) flagsObject).intValue();
                ((PurchaseDoneController) this.captured).ScreenContent(this.viewModel, composer2, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }

    public PurchaseDoneContentLambda(PurchaseDoneController purchaseDoneController, PurchaseDoneViewModel purchaseDoneViewModel, int i) {
        this.kind = 1;
        this.captured = purchaseDoneController;
        this.viewModel = purchaseDoneViewModel;
    }
}
