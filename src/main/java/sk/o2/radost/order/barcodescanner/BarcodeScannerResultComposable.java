/*
 * Adapts the barcode scanner result screen to a function of a Composer and an int of change flags.
 * Branch 0, from the one-argument constructor, reads the view model's current state and binds four
 * view model methods as callbacks for BarcodeScannerResultContent. Two of these take the new text
 * of a field, and two take no arguments. Branch 1 calls BarcodeScannerResultScreen with the same
 * view model.
 */
package sk.o2.radost.order.barcodescanner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class BarcodeScannerResultComposable implements Function2 {
    /**
     * The two constructors set this to 0 or 1. Any value other than 0 reaches the default branch.
     */
    public final int branch;
    public final BarcodeScannerResultViewModel viewModel;

    // The int parameter only selects this overload, which always uses branch 1.
    public BarcodeScannerResultComposable(BarcodeScannerResultViewModel barcodeScannerResultViewModel, int i) {
        this.branch = 1;
        this.viewModel = barcodeScannerResultViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int m;
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The second argument is (flags & 3) != 2. For flags 2 it is false, for flags 3
                // true. The state is read and the callbacks are prepared only when the call
                // returns true.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    BarcodeScannerResultViewModel barcodeScannerResultViewModel = this.viewModel;
                    // The state is read before the callbacks are prepared, and that same value is
                    // the first argument to BarcodeScannerResultContent.
                    BarcodeScannerResultViewModel.State state = (BarcodeScannerResultViewModel.State) SnapshotStateKt.a(barcodeScannerResultViewModel.stateFlow, composer).getValue();
                    boolean A = composer.A(barcodeScannerResultViewModel);
                    Object y = composer.y();
                    // A reference is rebuilt only when A returns true for the view model or y
                    // equals Composer.Companion.a. Otherwise the object returned by y is reused
                    // and r is not called.
                    if (A || y == Composer.Companion.a) {
                        // The leading 1 matches the single String parameter in the signature,
                        // which is why the result is cast to Function1. confirmValues and
                        // backClicked pass 0 and are cast to Function0.
                        y = new BarcodeScannerResultScreenKt$BarcodeScannerResultScreen$1$1$1(1, barcodeScannerResultViewModel, BarcodeScannerResultViewModel.class, "pukCodeChanged", "pukCodeChanged(Ljava/lang/String;)V", 0);
                        composer.r(y);
                    }
                    Function1 function1 = (Function1) ((KFunction) y);
                    boolean A2 = composer.A(barcodeScannerResultViewModel);
                    Object y2 = composer.y();
                    if (A2 || y2 == Composer.Companion.a) {
                        y2 = new BarcodeScannerResultScreenKt$BarcodeScannerResultScreen$1$2$1(1, barcodeScannerResultViewModel, BarcodeScannerResultViewModel.class, "simsSerialNumberChanged", "simsSerialNumberChanged(Ljava/lang/String;)V", 0);
                        composer.r(y2);
                    }
                    Function1 function12 = (Function1) ((KFunction) y2);
                    boolean A3 = composer.A(barcodeScannerResultViewModel);
                    Object y3 = composer.y();
                    if (A3 || y3 == Composer.Companion.a) {
                        y3 = new BarcodeScannerResultScreenKt$BarcodeScannerResultScreen$1$3$1(0, barcodeScannerResultViewModel, BarcodeScannerResultViewModel.class, "confirmValues", "confirmValues()V", 0);
                        composer.r(y3);
                    }
                    Function0 function0 = (Function0) ((KFunction) y3);
                    boolean A4 = composer.A(barcodeScannerResultViewModel);
                    Object y4 = composer.y();
                    if (A4 || y4 == Composer.Companion.a) {
                        y4 = new BarcodeScannerResultScreenKt$BarcodeScannerResultScreen$1$4$1(0, barcodeScannerResultViewModel, BarcodeScannerResultViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(y4);
                    }
                    // The order is: state, PUK change, serial number change, confirm, back. The
                    // two Function1 values both take a String, so swapping them would compile but
                    // send each field's text to the other's handler.
                    BarcodeScannerResultScreenKt.BarcodeScannerResultContent(state, function1, function12, function0, (Function0) ((KFunction) y4), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The forwarded flags are computed from the constant 1, not from the incoming int.
                m = RecomposeScopeImplKt.updateChangedFlags(1);
                BarcodeScannerResultScreenKt.BarcodeScannerResultScreen(this.viewModel, composer2, m);
                return Unit.INSTANCE;
        }
    }

    public BarcodeScannerResultComposable(BarcodeScannerResultViewModel barcodeScannerResultViewModel) {
        this.branch = 0;
        this.viewModel = barcodeScannerResultViewModel;
    }
}
