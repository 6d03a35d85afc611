/*
 * Forwards a click on the port-in prompt to PortInPromptViewModel.onNextClicked: classId 1 passes
 * true, while classId 0 and every other value pass false.
 */
package sk.o2.radost.settings.portin;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class PortInPromptClickListener implements View.OnClickListener {
    /**
     * Chosen by the caller; any value besides 0 and 1 behaves exactly like 0.
     */
    public final int classId;
    public final PortInPromptViewModel viewModel;

    public PortInPromptClickListener(PortInPromptViewModel portInPromptViewModel, int classId) {
        this.classId = classId;
        this.viewModel = portInPromptViewModel;
    }

    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                // In every branch Callback.onClick_EXIT() follows Callback.onClick_ENTER(view),
                // whether onNextClicked returns or throws.
                Callback.onClick_ENTER(view);
                try {
                    this.viewModel.onNextClicked(false);
                    Callback.onClick_EXIT();
                    return;
                } catch (Throwable th) {
                    Callback.onClick_EXIT();
                    throw th;
                }
            // The only branch that passes true to onNextClicked.
            case 1:
                Callback.onClick_ENTER(view);
                try {
                    this.viewModel.onNextClicked(true);
                    Callback.onClick_EXIT();
                    return;
                } catch (Throwable th2) {
                    Callback.onClick_EXIT();
                    throw th2;
                }
            // Makes the same call as case 0; for example, classId 2 or -1 ends up here.
            default:
                Callback.onClick_ENTER(view);
                try {
                    this.viewModel.onNextClicked(false);
                    Callback.onClick_EXIT();
                    return;
                } catch (Throwable th3) {
                    Callback.onClick_EXIT();
                    throw th3;
                }
        }
    }
}
