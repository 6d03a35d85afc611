package sk.o2.radost.user.subscriberselection;

import android.view.View;

import com.dynatrace.android.callback.Callback;

/**
 * Click handler that runs the view model's contactsPermissionRequested (launched in its scope).
 */
public final class SubscriberSelectionClickListener implements View.OnClickListener {
    public final SubscriberSelectionViewModel viewModel;

    public SubscriberSelectionClickListener(SubscriberSelectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubscriberSelectionViewModel subscriberSelectionViewModel = this.viewModel;
        // onClick_EXIT sits in finally so the ENTER/EXIT pair stays matched even if the call between them
        // throws.
        Callback.onClick_ENTER(view);
        try {
            subscriberSelectionViewModel.contactsPermissionRequested();
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
