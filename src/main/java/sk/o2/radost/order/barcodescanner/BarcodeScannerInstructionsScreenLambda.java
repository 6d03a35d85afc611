/*
 * Wraps the barcode scanner instructions screen as a function of a Composer and an int of change
 * flags. Built with only the view model, it uses branch 0 and binds checkCameraPermission and
 * backClicked as no-argument callbacks for BarcodeScannerInstructionsContent. Built with the extra
 * int, it uses branch 1 and calls BarcodeScannerInstructionsScreen with the same view model.
 */
package sk.o2.radost.order.barcodescanner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class BarcodeScannerInstructionsScreenLambda implements Function2 {
    public final int branch;
    public final BarcodeScannerInstructionsViewModel viewModel;

    // The int parameter only selects this overload, which always uses branch 1.
    public BarcodeScannerInstructionsScreenLambda(BarcodeScannerInstructionsViewModel barcodeScannerInstructionsViewModel, int i) {
        this.branch = 1;
        this.viewModel = barcodeScannerInstructionsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int m;
        int i = this.branch;
        // Both arguments are cast before the switch, so a wrong argument type fails the same way
        // in either branch.
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        switch (i) {
            case 0:
                int intValue = number.intValue();
                // The second argument is false only when the low two bits of the flags are 2.
                // Flags 6 give 6 & 3 = 2, so false; flags 5 give 1, so true. The callbacks are
                // prepared only when the call returns true.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    BarcodeScannerInstructionsViewModel barcodeScannerInstructionsViewModel = this.viewModel;
                    boolean A = composer.A(barcodeScannerInstructionsViewModel);
                    Object y = composer.y();
                    // A new reference to checkCameraPermission is built only when A returns true
                    // for the view model or y equals Composer.Companion.a. Otherwise the object
                    // from y is used as it is.
                    if (A || y == Composer.Companion.a) {
                        y = new BarcodeScannerInstructionsScreenKt$BarcodeScannerInstructionsScreen$1$1$1(0, barcodeScannerInstructionsViewModel, BarcodeScannerInstructionsViewModel.class, "checkCameraPermission", "checkCameraPermission()V", 0);
                        composer.r(y);
                    }
                    // The cast succeeds because the reference was built with 0, matching the empty
                    // parameter list in its signature string.
                    Function0 function0 = (Function0) ((KFunction) y);
                    boolean A2 = composer.A(barcodeScannerInstructionsViewModel);
                    Object y2 = composer.y();
                    if (A2 || y2 == Composer.Companion.a) {
                        y2 = new BarcodeScannerInstructionsScreenKt$BarcodeScannerInstructionsScreen$1$2$1(0, barcodeScannerInstructionsViewModel, BarcodeScannerInstructionsViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(y2);
                    }
                    // The permission check comes first and back second. Both are Function0, so
                    // swapping them would compile but call the wrong view model method.
                    BarcodeScannerInstructionsScreenKt.BarcodeScannerInstructionsContent(function0, (Function0) ((KFunction) y2), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                number.intValue();
                // The forwarded flags come from the constant 1, whatever int was passed in.
                m = RecomposeScopeImplKt.updateChangedFlags(1);
                BarcodeScannerInstructionsScreenKt.BarcodeScannerInstructionsScreen(this.viewModel, composer, m);
                return Unit.INSTANCE;
        }
    }

    public BarcodeScannerInstructionsScreenLambda(BarcodeScannerInstructionsViewModel barcodeScannerInstructionsViewModel) {
        this.branch = 0;
        this.viewModel = barcodeScannerInstructionsViewModel;
    }
}
