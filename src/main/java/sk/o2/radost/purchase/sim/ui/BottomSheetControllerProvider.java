/*
 * Wraps one ViewBindingBottomSheetController so it can be passed where a Function0 is expected.
 * Every invoke returns that same instance.
 */
package sk.o2.radost.purchase.sim.ui;

import kotlin.jvm.functions.Function0;

import sk.o2.conductor.ViewBindingBottomSheetController;

public final class BottomSheetControllerProvider implements Function0 {
    public final ViewBindingBottomSheetController controller;

    public BottomSheetControllerProvider(ViewBindingBottomSheetController controller) {
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.controller;
    }
}
