/*
 * Builds the card-purchase screen from a PurchaseCardViewModel, with the mode field picking one of
 * two roles. Mode 0 reads the view model's State from stateFlow and wraps tipsClicked,
 * registerCard and backClicked as function references. It passes those references with the state
 * to PurchaseCardScreenKt.PurchaseCardContent. Mode 1 calls
 * PurchaseCardScreenKt.PurchaseCardScreen again for the same view model.
 */
package sk.o2.radost.purchase.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.scoped.BaseStatefulScoped;

public final class PurchaseCardScreenLambda implements Function2 {
    public final int mode;
    public final PurchaseCardViewModel viewModel;

    /**
     * Creates the content-rendering form, mode 0.
     */
    public PurchaseCardScreenLambda(PurchaseCardViewModel purchaseCardViewModel) {
        this.mode = 0;
        this.viewModel = purchaseCardViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 renders the screen content, mode 1 restarts the composable on recomposition.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // intValue 2 gives composer.q the arguments 0 and false, and intValue 3 gives 1
                // and true; a false result skips the content and calls composer.F.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    BaseStatefulScoped baseStatefulScoped = this.viewModel;
                    PurchaseCardViewModel.State state = (PurchaseCardViewModel.State) SnapshotStateKt.a(baseStatefulScoped.stateFlow, composer).getValue();
                    boolean changed = composer.A(baseStatefulScoped);
                    Object remembered = composer.y();
                    Object empty = Composer.Companion.a;
                    // Each reference is rebuilt and handed to composer.r only when composer.A
                    // flags the view model or composer.y returns the Composer.Companion.a marker;
                    // the two later checks repeat this.
                    if (changed || remembered == empty) {
                        PurchaseCardScreenKt$PurchaseCardScreen$1$1$1 tipsClickedReference = new PurchaseCardScreenKt$PurchaseCardScreen$1$1$1(0, baseStatefulScoped, PurchaseCardViewModel.class, "tipsClicked", "tipsClicked()V", 0);
                        composer.r(tipsClickedReference);
                        remembered = tipsClickedReference;
                    }
                    Function0 onTipsClicked = (Function0) ((KFunction) remembered);
                    boolean changed2 = composer.A(baseStatefulScoped);
                    Object remembered2 = composer.y();
                    if (changed2 || remembered2 == empty) {
                        // registerCard takes one String, per its descriptor, so this reference
                        // passes 1 and is cast to Function1, unlike the no-argument tips and back
                        // references.
                        PurchaseCardScreenKt$PurchaseCardScreen$1$2$1 registerCardReference = new PurchaseCardScreenKt$PurchaseCardScreen$1$2$1(1, baseStatefulScoped, PurchaseCardViewModel.class, "registerCard", "registerCard(Ljava/lang/String;)V", 0);
                        composer.r(registerCardReference);
                        remembered2 = registerCardReference;
                    }
                    Function1 onRegisterCard = (Function1) ((KFunction) remembered2);
                    boolean changed3 = composer.A(baseStatefulScoped);
                    Object remembered3 = composer.y();
                    if (changed3 || remembered3 == empty) {
                        PurchaseCardScreenKt$PurchaseCardScreen$1$3$1 backClickedReference = new PurchaseCardScreenKt$PurchaseCardScreen$1$3$1(0, baseStatefulScoped, PurchaseCardViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(backClickedReference);
                        remembered3 = backClickedReference;
                    }
                    // Order matters: tips, then card registration, then back. Tips and back are
                    // both Function0, so swapping them would still compile.
                    PurchaseCardScreenKt.PurchaseCardContent(state, onTipsClicked, onRegisterCard, (Function0) ((KFunction) remembered3), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // obj2 is not read here; the flags passed on come from RecomposeScopeImplKt.a(1).
                int changedFlags = RecomposeScopeImplKt.a(1);
                PurchaseCardScreenKt.PurchaseCardScreen(this.viewModel, composer2, changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Creates the restart form, mode 1; the two-argument signature selects it, whatever variant
     * holds.
     */
    public PurchaseCardScreenLambda(PurchaseCardViewModel purchaseCardViewModel, int variant) {
        this.mode = 1;
        this.viewModel = purchaseCardViewModel;
    }
}
