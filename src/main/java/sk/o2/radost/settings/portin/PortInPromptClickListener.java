package sk.o2.radost.settings.portin;

import android.view.View;

import com.dynatrace.android.callback.Callback;

/**
 * classId 1 calls onNextClicked(true), and 0 or any other value calls onNextClicked(false).
 */
public final class PortInPromptClickListener implements View.OnClickListener {
    public final int classId;
    public final PortInPromptViewModel viewModel;

    public PortInPromptClickListener(PortInPromptViewModel portInPromptViewModel, int i) {
        this.classId = i;
        this.viewModel = portInPromptViewModel;
    }

    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                // In every branch Callback.p() follows Callback.o(view), whether onNextClicked
                // returns or throws.
                Callback.o(view);
                try {
                    this.viewModel.onNextClicked(false);
                    Callback.p();
                    return;
                } catch (Throwable th) {
                    Callback.p();
                    throw th;
                }
            case 1:
                Callback.o(view);
                try {
                    this.viewModel.onNextClicked(true);
                    Callback.p();
                    return;
                } catch (Throwable th2) {
                    Callback.p();
                    throw th2;
                }
            default:
                Callback.o(view);
                try {
                    this.viewModel.onNextClicked(false);
                    Callback.p();
                    return;
                } catch (Throwable th3) {
                    Callback.p();
                    throw th3;
                }
        }
    }
}
