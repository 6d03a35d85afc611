/*
 * Turns a click into the view model's primary action, using the state value read from getState().
 * The tuid from that state is passed on as the verification id, together with the state itself.
 * The exit callback runs on both the normal and the throwing path.
 */
package sk.o2.radost.cardverification;

import android.view.View;

import com.dynatrace.android.callback.Callback;


public final class CardVerificationClickListener implements View.OnClickListener {
    public final AssistedOnboardingCardVerificationViewModel viewModel;

    public CardVerificationClickListener(AssistedOnboardingCardVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        AssistedOnboardingCardVerificationViewModel viewModel = this.viewModel;
        // Dynatrace click instrumentation wraps the handler
        Callback.onClick_ENTER(view);
        try {
            // If the value is null, getTuid throws; the catch still calls onClick_EXIT before the
            // exception propagates.
            AssistedOnboardingCardVerificationViewModel.State state = (AssistedOnboardingCardVerificationViewModel.State) viewModel.getState().getValue();
            String verificationId = state.getTuid();
            // Launch the primary action only when there is an id and nothing is running yet
            if (verificationId != null && !state.isProcessing()) {
                viewModel.primaryClick(verificationId, state);
            }
            Callback.onClick_EXIT();
            return;
        } catch (Throwable e) {
            Callback.onClick_EXIT();
            throw e;
        }
    }
}
