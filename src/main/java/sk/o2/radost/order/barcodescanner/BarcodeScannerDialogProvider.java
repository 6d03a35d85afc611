/*
 * On invoke, either builds an error dialog for a failure or pops the scanner's controller,
 * depending on the branch chosen at construction.
 */
package sk.o2.radost.order.barcodescanner;

import com.bluelinelabs.conductor.Controller;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.DefaultErrorDialogController;
import sk.o2.radost.base.ui.SimpleErrorDialogController;
import sk.o2.radost.onboarding.data.SimCardAlreadyActivatedException;
import sk.o2.radost.onboarding.data.SimDataMismatchException;

public final class BarcodeScannerDialogProvider implements Function0 {
    public final int branch;
    /**
     * Its type depends on the branch: a Throwable for 0 and a BarcodeScannerViewBinding for any
     * other value. A mismatch throws ClassCastException in invoke.
     */
    public final Object value;

    public BarcodeScannerDialogProvider(int i, Object obj) {
        this.branch = i;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.branch;
        Object obj = this.value;
        switch (i) {
            case 0:
                Throwable it = (Throwable) obj;
                // The two SIM exceptions each get a simple dialog with its own fixed id pair. Any
                // other throwable goes to the default error dialog.
                return it instanceof SimCardAlreadyActivatedException ? new SimpleErrorDialogController(2131887128, 2131887127) : it instanceof SimDataMismatchException ? new SimpleErrorDialogController(2131887130, 2131887129) : new DefaultErrorDialogController(it);
            default:
                Controller controller = ((BarcodeScannerViewBinding) obj).listener.controller;
                // The controller is removed from the router it belongs to.
                controller.getRouter().popController(controller);
                return Unit.INSTANCE;
        }
    }
}
