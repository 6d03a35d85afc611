/*
 * Builds a new error dialog each time it is invoked, titled by the eSIM change error string and
 * closed with the common close label, choosing its message by an integer mode fixed at
 * construction.
 */
package sk.o2.radost.user.esim.manualinstallation.laststep;

import sk.o2.conductor.DialogController;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.R;
import sk.o2.radost.base.ui.SimpleDialogController;

/**
 * Implementing Kotlin's Function0 lets a caller get a fresh dialog instance by calling invoke().
 */
public final class EsimLastStepDialogFactory implements Function0<DialogController> {

    public final int mode;
    /**
     * Passed unchanged as the last constructor argument of every dialog built here.
     */
    public final EsimManualInstallationLastStepController controller;

    public EsimLastStepDialogFactory(EsimManualInstallationLastStepController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final DialogController invoke() {
        switch (mode) {
            case 0:
                // Both modes build the same dialog except for the third resource id; any mode
                // other than 0 takes the second id.
                return new SimpleDialogController<>(0, R.string.esim_change_error_title, R.string.esim_change_error_incorrect_process_state, null, R.string.common_close, false, controller);
            default:
                return new SimpleDialogController<>(0, R.string.esim_change_error_title, R.string.esim_last_step_error, null, R.string.common_close, false, controller);
        }
    }
}
