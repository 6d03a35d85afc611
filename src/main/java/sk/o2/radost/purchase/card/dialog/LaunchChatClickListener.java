/*
 * Reacts to a view click by passing two things to BuildersKt.c: the view model's coroutineScope,
 * and a new OnboardingCardRegistrationHintsDialogViewModel$launchChat$1 block bound to that view
 * model. The call sits between a Dynatrace Callback.o call and a Callback.p call.
 */
package sk.o2.radost.purchase.card.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import kotlinx.coroutines.BuildersKt;

public final class LaunchChatClickListener implements View.OnClickListener {
    public final OnboardingCardRegistrationHintsDialogViewModel viewModel;

    public LaunchChatClickListener(OnboardingCardRegistrationHintsDialogViewModel onboardingCardRegistrationHintsDialogViewModel) {
        this.viewModel = onboardingCardRegistrationHintsDialogViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The view model's coroutineScope is read again on every click rather than being cached in
        // the listener.
        OnboardingCardRegistrationHintsDialogViewModel onboardingCardRegistrationHintsDialogViewModel = this.viewModel;
        Callback.o(view);
        try {
            BuildersKt.c(onboardingCardRegistrationHintsDialogViewModel.coroutineScope, null, null, new OnboardingCardRegistrationHintsDialogViewModel$launchChat$1(onboardingCardRegistrationHintsDialogViewModel, null), 3);
            Callback.p();
        } catch (Throwable e) {
            Callback.p();
            throw e;
        }
    }
}
