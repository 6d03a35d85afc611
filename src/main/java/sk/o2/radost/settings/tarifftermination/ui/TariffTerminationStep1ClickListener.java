/*
 * Routes the two clicks of tariff termination step 1: mode 0 pushes the reason screen onto the
 * controller's router, and any other mode pops step 1. Each branch runs its work between
 * Callback.o and Callback.p, and p also runs if the router call throws.
 */
package sk.o2.radost.settings.tarifftermination.ui;

import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.dynatrace.android.callback.Callback;

import sk.o2.radost.base.ui.ControllerExtKt;
import sk.o2.radost.settings.tarifftermination.reason.TerminationReasonController;

public final class TariffTerminationStep1ClickListener implements View.OnClickListener {
    // 0 opens the termination reason screen, otherwise the router goes back.
    public final int mode;
    public final TariffTerminationStep1Controller controller;

    /**
     * Takes the controller first and the mode second, the reverse of the step 2 and 3 listener.
     */
    public TariffTerminationStep1ClickListener(TariffTerminationStep1Controller tariffTerminationStep1Controller, int mode) {
        this.mode = mode;
        this.controller = tariffTerminationStep1Controller;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Controller controller = this.controller;
                Callback.o(view);
                try {
                    // Every click builds a fresh TerminationReasonController, so repeated clicks
                    // each push a separate instance.
                    controller.getRouter().pushController(ControllerExtKt.toTransaction(new TerminationReasonController()));
                    Callback.p();
                    break;
                } catch (Throwable th) {
                    Callback.p();
                    throw th;
                }
            default:
                Controller backController = this.controller;
                Callback.o(view);
                try {
                    // Pops the current controller off the router, so Conductor shows the
                    // controller below it.
                    backController.getRouter().popCurrentController();
                    Callback.p();
                    return;
                } catch (Throwable th2) {
                    Callback.p();
                    throw th2;
                }
        }
    }
}
