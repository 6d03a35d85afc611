/*
 * Handles clicks for two buttons of the call blocker request screen, both backed by one view
 * model. Kind 0 forwards to the view model's cancel listener; any other kind tracks a
 * "call_blocker_activation" event, activates through quasaVelActivator and then notifies the
 * confirm listener.
 */
package app.quasavel.ui;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import sk.o2.businessmessages.db.EventTrackingHandler;
import sk.o2.quasavel.ui.request.RequestQuasaVelViewModel;

public final class QuasaVelClickListener implements View.OnClickListener {

    // Selects which button action onClick() performs.
    public final int kind;
    public final RequestQuasaVelViewModel viewModel;

    public QuasaVelClickListener(RequestQuasaVelViewModel requestQuasaVelViewModel, int i) {
        this.kind = i;
        this.viewModel = requestQuasaVelViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RequestQuasaVelViewModel requestQuasaVelViewModel = this.viewModel;
                // Callback.p() is called on both the return path and the catch path, so each
                // o(view) call here is followed by exactly one p() even when a listener throws,
                // and the Throwable is rethrown unchanged.
                Callback.o(view);
                try {
                    requestQuasaVelViewModel.cancelListener.onCancel();
                    Callback.p();
                    return;
                } catch (Throwable th) {
                    Callback.p();
                    throw th;
                }
            default:
                RequestQuasaVelViewModel requestQuasaVelViewModel2 = this.viewModel;
                Callback.o(view);
                try {
                    // Order matters: the event is tracked before activate() runs, and onConfirm()
                    // is reached only if activate() returns without throwing.
                    requestQuasaVelViewModel2.analytics.trackEvent("call_blocker_activation", new EventTrackingHandler(11));
                    requestQuasaVelViewModel2.quasaVelActivator.activate();
                    requestQuasaVelViewModel2.confirmListener.onConfirm();
                    Callback.p();
                    return;
                } catch (Throwable th2) {
                    Callback.p();
                    throw th2;
                }
        }
    }
}
