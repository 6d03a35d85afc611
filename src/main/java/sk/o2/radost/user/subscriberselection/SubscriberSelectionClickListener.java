package sk.o2.radost.user.subscriberselection;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import kotlinx.coroutines.BuildersKt;

/**
 * Click handler that passes the view model's scope and its contactsPermissionRequested block to
 * BuildersKt.c.
 */
public final class SubscriberSelectionClickListener implements View.OnClickListener {
    public final SubscriberSelectionViewModel viewModel;

    public SubscriberSelectionClickListener(SubscriberSelectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubscriberSelectionViewModel subscriberSelectionViewModel = this.viewModel;
        // Callback.p sits in finally so the o/p pair stays matched even if the call between them
        // throws.
        Callback.o(view);
        try {
            BuildersKt.c(subscriberSelectionViewModel.scope, null, null, new SubscriberSelectionViewModel$contactsPermissionRequested$1(subscriberSelectionViewModel, null), 3);
        } finally {
            Callback.p();
        }
    }
}
