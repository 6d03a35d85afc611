/*
 * Creates one of two controllers for OtherController on demand, chosen by mode. Each invoke builds
 * a new instance, so callers never share a controller.
 */
package sk.o2.radost.settings.ui;

import com.bluelinelabs.conductor.Controller;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.SimpleDialogController;
import sk.o2.radost.settings.extrasim.ExtraSimController;

public final class OtherControllerFactory implements Function0 {
    // 0 creates the dialog, otherwise the extra SIM screen.
    public final int mode;
    public final OtherController controller;

    public OtherControllerFactory(OtherController otherController, int mode) {
        this.mode = mode;
        this.controller = otherController;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The numeric resource and option values are passed through as given, and the
                // stored OtherController is the dialog's sixth argument.
                return new SimpleDialogController<>(0, Integer.valueOf(2131886750), 2131886749, null, null, this.controller, 249);
            default:
                Controller extraSimController = new ExtraSimController();
                extraSimController.n0(this.controller);
                return extraSimController;
        }
    }
}
