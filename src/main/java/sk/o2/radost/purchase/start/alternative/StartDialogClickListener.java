/*
 * Sends a click on a start-dialog view to PurchaseAlternativeStartDialogController.navigateForward
 * for the stored controller, between calls to Callback.o and Callback.p.
 */
package sk.o2.radost.purchase.start.alternative;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class StartDialogClickListener implements View.OnClickListener {
    public final PurchaseAlternativeStartDialogController controller;

    public StartDialogClickListener(PurchaseAlternativeStartDialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        Callback.o(view);
        // Callback.p sits in finally, so it still runs after Callback.o if navigateForward throws.
        try {
            PurchaseAlternativeStartDialogController.navigateForward(this.controller);
        } finally {
            Callback.p();
        }
    }
}
