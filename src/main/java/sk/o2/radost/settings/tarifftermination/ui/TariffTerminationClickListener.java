/*
 * Handles three clicks of the tariff termination flow in one listener, chosen by mode: starting
 * termination on the step 2 view model, leaving step 2, and replacing the back stack with the
 * navigator's root from step 3. The untyped target is cast to the type the mode needs, so a
 * mismatched pair throws ClassCastException on click. Every branch wraps its work between
 * Callback.o and Callback.p, and p runs on both normal and thrown exit.
 */
package sk.o2.radost.settings.tarifftermination.ui;

import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.dynatrace.android.callback.Callback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import sk.o2.radost.base.ui.ControllerExtKt;

public final class TariffTerminationClickListener implements View.OnClickListener {
    // 0 terminates via the step 2 view model, 1 goes back from step 2, otherwise step 3 resets the root.
    public final int mode;
    public final Object target;
    /**
     * Kept per listener instance, so only clicks on this listener are checked against it.
     */
    private Job terminateJob;

    public TariffTerminationClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TariffTerminationStep2ViewModel tariffTerminationStep2ViewModel = (TariffTerminationStep2ViewModel) this.target;
                Callback.o(view);
                try {
                    // Ignore clicks while a termination is already running.
                    if (!((TariffTerminationStep2ViewModel.State) tariffTerminationStep2ViewModel.stateFlow.getValue()).isLoading
                            && (this.terminateJob == null || !this.terminateJob.isActive())) {
                        // The guard reads the current state value and the job started by an
                        // earlier click, so a second click before isLoading turns true is ignored.
                        this.terminateJob = BuildersKt.c(tariffTerminationStep2ViewModel.scope, null, null, new TariffTerminationStep2ViewModel$terminate$1(tariffTerminationStep2ViewModel, null), 3);
                    }
                    Callback.p();
                    break;
                } catch (Throwable th) {
                    Callback.p();
                    throw th;
                }
            case 1:
                // Conductor's popCurrentController removes the step 2 controller and shows the one
                // below it.
                Controller controller = (TariffTerminationStep2Controller) this.target;
                Callback.o(view);
                try {
                    controller.getRouter().popCurrentController();
                    Callback.p();
                    return;
                } catch (Throwable th2) {
                    Callback.p();
                    throw th2;
                }
            default:
                Controller doneController = (TariffTerminationStep3Controller) this.target;
                Callback.o(view);
                try {
                    // setRoot replaces the whole back stack with a transaction for the navigator's
                    // root controller, so Back from there does not return to step 3.
                    doneController.getRouter().setRoot(ControllerExtKt.toRootTransaction(ControllerExtKt.navigator(doneController).rootController()));
                    Callback.p();
                    break;
                } catch (Throwable th3) {
                    Callback.p();
                    throw th3;
                }
        }
    }
}
