/*
 * Handles clicks in the port-in confirmation dialog: classId 0 tells the dialog's target
 * controller, if it is a PortInConfirmationListener, that the user confirmed, then dismisses the
 * dialog. Any other classId only dismisses it, and both paths sit between Callback.onClick_ENTER
 * and Callback.onClick_EXIT.
 */
package sk.o2.radost.settings.portin;

import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.dynatrace.android.callback.Callback;

public final class PortInConfirmationClickListener implements View.OnClickListener {
    public final int classId;
    public final PortInConfirmationDialogController controller;

    public PortInConfirmationClickListener(PortInConfirmationDialogController portInConfirmationDialogController, int classId) {
        this.classId = classId;
        this.controller = portInConfirmationDialogController;
    }

    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                Callback.onClick_ENTER(view);
                // Callback.onClick_EXIT() runs on both the normal and the throwing path, so
                // every Callback.onClick_ENTER(view) is matched once. The Throwable is rethrown
                // unchanged.
                try {
                    PortInConfirmationDialogController portInConfirmationDialogController = this.controller;
                    Controller target = portInConfirmationDialogController.getTargetController();
                    // A target that is null or of another type becomes null, so the cast below
                    // cannot fail and onConfirmed is then skipped.
                    if (!(target instanceof PortInConfirmationListener)) {
                        target = null;
                    }
                    PortInConfirmationListener portInConfirmationListener = (PortInConfirmationListener) target;
                    if (portInConfirmationListener != null) {
                        portInConfirmationListener.onConfirmed();
                    }
                    // dismissDialog runs only after onConfirmed returns; if onConfirmed throws,
                    // the dialog is not dismissed and the exception leaves through the catch
                    // below.
                    portInConfirmationDialogController.dismissDialog();
                    Callback.onClick_EXIT();
                    return;
                } catch (Throwable th) {
                    Callback.onClick_EXIT();
                    throw th;
                }
            // Any classId other than 0, for example 1, dismisses the dialog without notifying the
            // target controller.
            default:
                Callback.onClick_ENTER(view);
                try {
                    this.controller.dismissDialog();
                    Callback.onClick_EXIT();
                    return;
                } catch (Throwable th2) {
                    Callback.onClick_EXIT();
                    throw th2;
                }
        }
    }
}
