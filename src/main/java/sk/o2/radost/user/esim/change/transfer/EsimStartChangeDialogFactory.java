/*
 * Creates the dialog for a variant number on behalf of the eSIM start-change controller: variants
 * 0 and 3 come from the controller registry, and the rest are SimpleDialogController error dialogs
 * sharing the error title and the common close label.
 */
package sk.o2.radost.user.esim.change.transfer;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.R;
import sk.o2.radost.base.ui.ControllerExtKt;
import sk.o2.conductor.DialogController;
import sk.o2.radost.base.ui.SimpleDialogController;

public final class EsimStartChangeDialogFactory implements Function0<DialogController> {
    /**
     * 0 info, 1 no email, 2 not eligible message, 3 registry not-eligible dialog, 4 already has
     * eSIM; any other value, negatives included, gives the limit-reached dialog.
     */
    public final int variant;
    public final EsimStartChangeController controller;

    public EsimStartChangeDialogFactory(EsimStartChangeController controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final DialogController invoke() {
        switch (variant) {
            case 0:
                // The registry is looked up through ControllerExtKt on every invoke; nothing is
                // cached in this factory.
                return ControllerExtKt.getControllerRegistry(controller).provideEsimInfoDialogController();
            case 1:
                // null goes where the exit dialog in EsimChangeInstallDialogFactory passes a
                // primary label string.
                return new SimpleDialogController<>(0, R.string.esim_change_error_title, R.string.esim_change_error_no_email, null, R.string.common_close, false, controller);
            case 2:
                return new SimpleDialogController<>(0, R.string.esim_change_error_title, R.string.esim_change_error_not_eligible, null, R.string.common_close, false, controller);
            case 3:
                return ControllerExtKt.getControllerRegistry(controller).provideEsimNotEligibleDialogController();
            case 4:
                return new SimpleDialogController<>(0, R.string.esim_change_error_title, R.string.esim_change_error_already_has_esim, null, R.string.common_close, false, controller);
            // Catch-all branch, so an out-of-range variant still returns a dialog instead of
            // failing.
            default:
                return new SimpleDialogController<>(0, R.string.esim_change_error_title, R.string.esim_change_error_limit_reached, null, R.string.common_close, false, controller);
        }
    }
}
