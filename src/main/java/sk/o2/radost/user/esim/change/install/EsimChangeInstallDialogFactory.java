/*
 * Builds one of two dialogs for the eSIM change install controller, picked by the variant given at
 * construction, and ties each to that controller.
 */
package sk.o2.radost.user.esim.change.install;

import android.os.Bundle;

import com.bluelinelabs.conductor.Controller;

import kotlin.jvm.functions.Function0;

import sk.o2.base.android.AndroidExtKt;
import sk.o2.conductor.DialogController;
import sk.o2.radost.R;
import sk.o2.radost.base.ui.SimpleDialogController;
import sk.o2.radost.ui.esim.dialog.installationfailed.EsimInstallationErrorType;
import sk.o2.radost.ui.esim.dialog.installationfailed.EsimInstallationFailedDialogController;

public final class EsimChangeInstallDialogFactory implements Function0<DialogController> {
    /**
     * 0 yields the exit dialog; any other value yields the installation-failed dialog.
     */
    public final int variant;
    public final EsimChangeInstallController controller;

    public EsimChangeInstallDialogFactory(EsimChangeInstallController controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final DialogController invoke() {
        switch (variant) {
            case 0:
                // The primary label is boxed with Integer.valueOf because that argument accepts
                // null, which the error dialogs in EsimStartChangeDialogFactory pass there.
                return new SimpleDialogController<>(0, R.string.esim_change_exit_title, R.string.esim_change_exit_message, Integer.valueOf(R.string.esim_change_exit_primary), R.string.common_close, false, controller);
            default:
                Bundle bundle = new Bundle();
                // The dialog receives AUTOMATIC_INSTALL_FAILED through its constructor bundle
                // under the arg.error_type key rather than through a setter.
                AndroidExtKt.putEnum(bundle, "arg.error_type", EsimInstallationErrorType.AUTOMATIC_INSTALL_FAILED);
                EsimInstallationFailedDialogController failedDialog = new EsimInstallationFailedDialogController(bundle);
                // Conductor's target-controller link lets the failed dialog reach the install
                // controller, since this dialog does not take the controller as a constructor
                // argument.
                failedDialog.setTargetController(controller);
                return failedDialog;
        }
    }
}
