/*
 * Opens one link from the about-app view model's current state in a custom tab when a view is
 * clicked. Each click reads the state again, takes the open-source licences, privacy policy or
 * terms of service URL, and passes its string value to the view model's intent helper with true as
 * the second argument.
 */
package sk.o2.radost.settings.about;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import sk.o2.url.Url;

// The mode selects which of the state's links is opened.
public final class AboutAppLinkClickListener implements View.OnClickListener {
    /**
     * 0 picks the open-source licences link, 1 the privacy policy, and any other value, such as 2
     * or -1, the terms of service.
     */
    public final int mode;
    public final AboutAppViewModel viewModel;

    public AboutAppLinkClickListener(AboutAppViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    // onClick_EXIT is in finally, so it runs after onClick_ENTER even when reading
                    // the state or opening the URL throws. Every branch pairs the two the same way.
                    Callback.onClick_ENTER(view);
                    try {
                        // The state is read at click time, so a link that became non-null after
                        // the listener was made is still opened.
                        Url openSourceLicensesUrl = this.viewModel.getState().getValue().getOpenSourceLicensesUrl();
                        // A null link opens nothing, and onClick_EXIT still runs.
                        if (openSourceLicensesUrl != null) {
                            this.viewModel.getIntentHelper().openCustomTab(openSourceLicensesUrl.getValue(), true);
                        }
                    } finally {
                        Callback.onClick_EXIT();
                    }
                    return;
                }
            case 1:
                {
                    Callback.onClick_ENTER(view);
                    try {
                        Url privacyPolicyUrl = this.viewModel.getState().getValue().getPrivacyPolicyUrl();
                        if (privacyPolicyUrl != null) {
                            this.viewModel.getIntentHelper().openCustomTab(privacyPolicyUrl.getValue(), true);
                        }
                    } finally {
                        Callback.onClick_EXIT();
                    }
                    return;
                }
            default:
                {
                    Callback.onClick_ENTER(view);
                    try {
                        // Every mode other than 0 and 1 ends here, so an unexpected mode opens the
                        // terms link rather than doing nothing.
                        Url termsUrl = this.viewModel.getState().getValue().getTermsOfServiceUrl();
                        if (termsUrl != null) {
                            this.viewModel.getIntentHelper().openCustomTab(termsUrl.getValue(), true);
                        }
                    } finally {
                        Callback.onClick_EXIT();
                    }
                    return;
                }
        }
    }
}
