/*
 * Handles clicks on a login view. Kind 0 starts a retry coroutine in the view model's scope, and
 * any other kind forwards to the view model's secondary-click callback; each path is bracketed by
 * Callback.o before and Callback.p after.
 */
package sk.o2.radost.login.user;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import kotlinx.coroutines.BuildersKt;

public final class UserLoginClickListener implements View.OnClickListener {
    public final int kind;

    public final UserLoginViewModel viewModel;

    public UserLoginClickListener(UserLoginViewModel userLoginViewModel, int kind) {
        this.kind = kind;
        this.viewModel = userLoginViewModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UserLoginViewModel retryModel = this.viewModel;
                // Dynatrace tracking wraps the click handling
                Callback.o(view);
                // The finally block makes Callback.p run after Callback.o even when the launch
                // throws, so the two calls stay paired.
                try {
                    // launches the retry in the view model's coroutine scope
                    BuildersKt.c(retryModel.viewModelScope, null, null, new UserLoginViewModel$retryClick$1(retryModel, null), 3);
                    return;
                } finally {
                    Callback.p();
                }
            default:
                // Any kind other than 0, such as 1, lands here.
                UserLoginViewModel actionModel = this.viewModel;
                Callback.o(view);
                try {
                    actionModel.callbacks.onSecondaryClick();
                    return;
                } finally {
                    Callback.p();
                }
        }
    }
}
