/*
 * Supplies two composable bodies for the SIM purchase screen through a single Function2, and the
 * constructor used picks between them. Variant 0 collects the whole State from the view model's
 * state flow and passes it to PurchaseSimScreenContent along with three remembered references to
 * view model methods. Variant 1 calls PurchaseSimScreen again with the same view model. Both paths
 * read only the viewModel field.
 */
package sk.o2.radost.purchase.sim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class PurchaseSimContent implements Function2 {
    /**
     * 0 comes from the one-argument constructor and 1 from the other. Any nonzero value takes the
     * default branch.
     */
    public final int variant;
    public final PurchaseSimViewModel viewModel;

    public PurchaseSimContent(PurchaseSimViewModel purchaseSimViewModel) {
        this.variant = 0;
        this.viewModel = purchaseSimViewModel;
    }

    /**
     * The int parameter only chooses this overload; its value is discarded.
     */
    public PurchaseSimContent(PurchaseSimViewModel purchaseSimViewModel, int i) {
        this.variant = 1;
        this.viewModel = purchaseSimViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        PurchaseSimViewModel purchaseSimViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Screen content: reads the state and remembers the view model callbacks
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // changedArg 3 yields 1 and true, while 2 yields 0 and false. The content below is
                // built only when q returns true, and otherwise F runs.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    PurchaseSimViewModel.State state = (PurchaseSimViewModel.State) SnapshotStateKt.a(purchaseSimViewModel.stateFlow, composer).getValue();
                    boolean changed = composer.A(purchaseSimViewModel);
                    Object onSerialNumberChanged = composer.y();
                    Object emptyValue = Composer.Companion.a;
                    // A new reference is created and passed to r only if A reports true or y gives
                    // back the emptyValue marker. Otherwise the earlier object is reused.
                    if (changed || onSerialNumberChanged == emptyValue) {
                        // This reference has arity 1 and carries a String parameter in its
                        // descriptor, which is why it is later cast to Function1 rather than
                        // Function0.
                        onSerialNumberChanged = new PurchaseSimScreenKt$PurchaseSimScreen$1$1$1(1, purchaseSimViewModel, PurchaseSimViewModel.class, "simSerialNumberChanged", "simSerialNumberChanged(Ljava/lang/String;)V", 0);
                        composer.r(onSerialNumberChanged);
                    }
                    boolean changed2 = composer.A(purchaseSimViewModel);
                    Object onBack = composer.y();
                    if (changed2 || onBack == emptyValue) {
                        onBack = new PurchaseSimScreenKt$PurchaseSimScreen$1$2$1(0, purchaseSimViewModel, PurchaseSimViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(onBack);
                    }
                    boolean changed3 = composer.A(purchaseSimViewModel);
                    Object onConfirmDelivery = composer.y();
                    if (changed3 || onConfirmDelivery == emptyValue) {
                        onConfirmDelivery = new PurchaseSimScreenKt$PurchaseSimScreen$1$3$1(0, purchaseSimViewModel, PurchaseSimViewModel.class, "confirmSimDelivery", "confirmSimDelivery()V", 0);
                        composer.r(onConfirmDelivery);
                    }
                    // The full state object is passed, not a single field. The other two
                    // references must take no arguments to survive the Function0 casts.
                    PurchaseSimScreenKt.PurchaseSimScreenContent(state, (Function1) ((KFunction) onSerialNumberChanged), (Function0) ((KFunction) onBack), (Function0) ((KFunction) onConfirmDelivery), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                // Recomposition of the whole screen
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The constant 1 is always passed to RecomposeScopeImplKt.a. changedArg is unboxed
                // and then ignored.
                PurchaseSimScreenKt.PurchaseSimScreen(purchaseSimViewModel, composer2, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }
}
