/*
 * Handles a long press on the about-app screen, with the behaviour set by the constructor used.
 * Built with the view model, it copies the state's install id through the clipboard helper. Built
 * with an activity, it shows a long toast with the environment config's version code, flavor and
 * commit.
 */
package sk.o2.radost.settings.about;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import sk.o2.base.EnvironmentConfig;
import sk.o2.base.EnvironmentConfigHolder;
import sk.o2.radost.EnvironmentConfigImpl;

// Mode 0 copies the install id, mode 1 shows build information.
public final class AboutAppLongClickListener implements View.OnLongClickListener {
    public final int mode;
    /**
     * Holds the view model in mode 0 and the activity in mode 1, and invoke casts it to match.
     */
    public final Object target;

    public AboutAppLongClickListener(AboutAppController controller, Activity activity) {
        mode = 1;
        this.target = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0:
                {
                    AboutAppViewModel viewModel = (AboutAppViewModel) this.target;
                    String installId = viewModel.getState().getValue().getInstallId();
                    if (installId != null) {
                        viewModel.getClipboardHelper().copyText(installId);
                    }
                    // Returns true even when the id is null and nothing is copied.
                    return true;
                }
            default:
                {
                    Activity activity = (Activity) this.target;
                    // The cast requires the holder to return an EnvironmentConfigImpl, because
                    // versionCode and gitCommit are read from its fields; any other type throws
                    // ClassCastException.
                    EnvironmentConfigImpl config = (EnvironmentConfigImpl) EnvironmentConfigHolder.getEnvironmentConfig();
                    int versionCode = config.versionCode;
                    EnvironmentConfig.Flavor flavor = config.getFlavor();
                    String gitCommit = config.gitCommit;
                    // For example, versionCode 42 appears as "versionCode=42 flavor=… debug=false gitCommit=…".
                    Toast.makeText(activity, "versionCode=" + versionCode + " flavor=" + flavor + " debug=false gitCommit=" + gitCommit, Toast.LENGTH_LONG).show();
                    return true;
                }
        }
    }

    public AboutAppLongClickListener(AboutAppViewModel viewModel) {
        mode = 0;
        this.target = viewModel;
    }
}
