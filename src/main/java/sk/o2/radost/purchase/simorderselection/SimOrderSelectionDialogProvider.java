/*
 * Lazily supplies one of three objects tied to a SimOrderSelectionController, with the variant
 * given at construction choosing which one. Variants 0 and 1 fetch the navigator or the dispatcher
 * provider from the controller's component. Every other variant builds a new
 * SimpleDialogController.
 */
package sk.o2.radost.purchase.simorderselection;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.ControllerExtKt;
import sk.o2.radost.base.ui.SimpleDialogController;

public final class SimOrderSelectionDialogProvider implements Function0 {
    public final int variant;
    public final SimOrderSelectionController controller;

    /**
     * Unlike the screen content classes, the variant here is taken directly from the argument, so
     * callers decide which branch invoke takes.
     */
    public SimOrderSelectionDialogProvider(SimOrderSelectionController simOrderSelectionController, int i) {
        this.variant = i;
        this.controller = simOrderSelectionController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        SimOrderSelectionController simOrderSelectionController = this.controller;
        switch (i) {
            case 0:
                // The component is looked up again on every call, and nothing is cached in this
                // class.
                return ControllerExtKt.component(simOrderSelectionController).navigator();
            case 1:
                return ControllerExtKt.component(simOrderSelectionController).dispatcherProvider();
            // Every value other than 0 and 1 reaches this branch and builds a new dialog on each
            // call. The integer arguments are passed through unchanged.
            default:
                // Dialog whose result goes back to this controller
                return new SimpleDialogController<>(0, Integer.valueOf(2131887004), 2131887001,
                        Integer.valueOf(2131887003), Integer.valueOf(2131887002), this.controller, 225);
        }
    }
}
