/*
 * Builds the screen that shows a delivery address for review, driven by a
 * ViewDeliveryAddressViewModel, with the mode field choosing one of two roles. Mode 0 reads the
 * view model's State from stateFlow and wraps confirmDeliveryAddress, editDeliveryAddress and
 * backClicked as no-argument references. It passes those references with the state to
 * ViewDeliveryAddressScreenKt.DeliveryAddressContent. Mode 1 calls
 * ViewDeliveryAddressScreenKt.ViewDeliveryAddressScreen again for the same view model.
 */
package sk.o2.radost.purchase.address;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.scoped.BaseStatefulScoped;

public final class ViewDeliveryAddressScreenLambda implements Function2 {
    public final int mode;
    public final ViewDeliveryAddressViewModel viewModel;

    /**
     * Creates the content-rendering form, mode 0.
     */
    public ViewDeliveryAddressScreenLambda(ViewDeliveryAddressViewModel viewDeliveryAddressViewModel) {
        this.mode = 0;
        this.viewModel = viewDeliveryAddressViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 renders the screen content, mode 1 restarts the composable on recomposition.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // With intValue 2, composer.q gets 0 and false; with 3 it gets 1 and true. A false
                // result skips the content and calls composer.F.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    BaseStatefulScoped baseStatefulScoped = this.viewModel;
                    ViewDeliveryAddressViewModel.State state = (ViewDeliveryAddressViewModel.State) SnapshotStateKt.a(baseStatefulScoped.stateFlow, composer).getValue();
                    boolean changed = composer.A(baseStatefulScoped);
                    Object remembered = composer.y();
                    Object empty = Composer.Companion.a;
                    // Each reference is rebuilt and stored through composer.r only when composer.A
                    // flags the view model or composer.y gives back the Composer.Companion.a
                    // marker; the two checks below follow the same pattern.
                    if (changed || remembered == empty) {
                        // All three referenced methods take no arguments, matching the leading 0
                        // and the cast to Function0.
                        ViewDeliveryAddressScreenKt$ViewDeliveryAddressScreen$1$1$1 confirmReference = new ViewDeliveryAddressScreenKt$ViewDeliveryAddressScreen$1$1$1(0, baseStatefulScoped, ViewDeliveryAddressViewModel.class, "confirmDeliveryAddress", "confirmDeliveryAddress()V", 0);
                        composer.r(confirmReference);
                        remembered = confirmReference;
                    }
                    Function0 onConfirmDeliveryAddress = (Function0) ((KFunction) remembered);
                    boolean changed2 = composer.A(baseStatefulScoped);
                    Object remembered2 = composer.y();
                    if (changed2 || remembered2 == empty) {
                        ViewDeliveryAddressScreenKt$ViewDeliveryAddressScreen$1$2$1 editReference = new ViewDeliveryAddressScreenKt$ViewDeliveryAddressScreen$1$2$1(0, baseStatefulScoped, ViewDeliveryAddressViewModel.class, "editDeliveryAddress", "editDeliveryAddress()V", 0);
                        composer.r(editReference);
                        remembered2 = editReference;
                    }
                    Function0 onEditDeliveryAddress = (Function0) ((KFunction) remembered2);
                    boolean changed3 = composer.A(baseStatefulScoped);
                    Object remembered3 = composer.y();
                    if (changed3 || remembered3 == empty) {
                        ViewDeliveryAddressScreenKt$ViewDeliveryAddressScreen$1$3$1 backClickedReference = new ViewDeliveryAddressScreenKt$ViewDeliveryAddressScreen$1$3$1(0, baseStatefulScoped, ViewDeliveryAddressViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(backClickedReference);
                        remembered3 = backClickedReference;
                    }
                    // The three handlers share the Function0 type, so the compiler would not catch
                    // them passed out of order; they must go confirm, edit, then back.
                    ViewDeliveryAddressScreenKt.DeliveryAddressContent(state, onConfirmDeliveryAddress, onEditDeliveryAddress, (Function0) ((KFunction) remembered3), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // obj2 is not read here; the flags passed on come from RecomposeScopeImplKt.a(1).
                int changedFlags = RecomposeScopeImplKt.a(1);
                ViewDeliveryAddressScreenKt.ViewDeliveryAddressScreen(this.viewModel, composer2, changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Creates the restart form, mode 1; the two-argument signature selects it, not the value of
     * variant.
     */
    public ViewDeliveryAddressScreenLambda(ViewDeliveryAddressViewModel viewDeliveryAddressViewModel, int variant) {
        this.mode = 1;
        this.viewModel = viewDeliveryAddressViewModel;
    }
}
