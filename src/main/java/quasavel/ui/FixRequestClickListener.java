/*
 * Click handler shared by two actions of the QuasaVel fix-request screen, selected by mode. Mode 0
 * runs the view model's dismissAction. Any other mode tracks a "call_blocker_activation" event,
 * activates quasaVelActivator and runs closeAction, in that order. Each branch calls
 * Callback.o(view) before its work and Callback.p() after it. Callback.p() also runs when the work
 * throws, before the throwable is rethrown.
 */
package quasavel.ui;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import sk.o2.businessmessages.db.EventTrackingHandler;
import sk.o2.quasavel.ui.fixrequest.FixRequestQuasaVelViewModel;

public final class FixRequestClickListener implements View.OnClickListener {
    /**
     * 0 selects the dismiss branch; every other value selects the activation branch.
     */
    public final int mode;
    public final FixRequestQuasaVelViewModel viewModel;

    public FixRequestClickListener(FixRequestQuasaVelViewModel fixRequestQuasaVelViewModel, int i) {
        this.mode = i;
        this.viewModel = fixRequestQuasaVelViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                FixRequestQuasaVelViewModel viewModel = this.viewModel;
                Callback.o(view);
                try {
                    viewModel.dismissAction.run();
                    Callback.p();
                    return;
                } catch (Throwable throwable) {
                    Callback.p();
                    throw throwable;
                }
            }
            default: {
                FixRequestQuasaVelViewModel viewModel = this.viewModel;
                Callback.o(view);
                try {
                    viewModel.analytics.track("call_blocker_activation", new EventTrackingHandler(5));
                    // The event is tracked before activate, so it is recorded even if activation
                    // throws; closeAction runs only after activate returns.
                    viewModel.quasaVelActivator.activate();
                    viewModel.closeAction.run();
                    Callback.p();
                    return;
                } catch (Throwable throwable) {
                    Callback.p();
                    throw throwable;
                }
            }
        }
    }
}
