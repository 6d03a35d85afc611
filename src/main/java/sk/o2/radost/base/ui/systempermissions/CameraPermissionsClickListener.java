/*
 * Handles clicks for a camera-permission dialog, choosing between two outcomes with the action
 * code given at construction. Action 0 only dismisses the dialog. Any other value first opens the
 * app's details settings through ControllerIntentHelper and then dismisses the dialog. Each path
 * runs between Callback.o and Callback.p, and the catch also calls Callback.p before rethrowing.
 */
package sk.o2.radost.base.ui.systempermissions;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import sk.o2.conductor.DialogController;
import sk.o2.intent.ControllerIntentHelper;

public final class CameraPermissionsClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested, so any other value, such as 1 or 7, takes the settings path.
     */
    public final int action;
    public final CameraPermissionsDialogController controller;

    public CameraPermissionsClickListener(CameraPermissionsDialogController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    DialogController controller = this.controller;
                    // Dynatrace click instrumentation wraps the handler
                    Callback.o(view);
                    try {
                        controller.dismissDialog();
                        Callback.p();
                        return;
                    } catch (Throwable e) {
                        Callback.p();
                        throw e;
                    }
                }
            default:
                {
                    DialogController controller = this.controller;
                    Callback.o(view);
                    try {
                        new ControllerIntentHelper(controller).openAppDetailsSettings();
                        controller.dismissDialog();
                        Callback.p();
                        return;
                    } catch (Throwable e) {
                        Callback.p();
                        throw e;
                    }
                }
        }
    }
}
