/*
 * Forwards clicks on a view to the listener held by the scanner view binding.
 */
package sk.o2.radost.order.barcodescanner;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class BarcodeScannerClickListener implements View.OnClickListener {
    public final BarcodeScannerViewBinding binding;

    public BarcodeScannerClickListener(BarcodeScannerViewBinding barcodeScannerViewBinding) {
        this.binding = barcodeScannerViewBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Callback.o(view);
        try {
            // The listener receives null, not the clicked view. Callback.p runs on both the normal
            // path and the failure path, and the throwable is rethrown unchanged.
            this.binding.listener.onClick(null);
            Callback.p();
        } catch (Throwable th) {
            Callback.p();
            throw th;
        }
    }
}
