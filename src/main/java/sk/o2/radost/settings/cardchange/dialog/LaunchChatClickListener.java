/*
 * Handles a tap in the card registration hints dialog. It passes the view model's scope and a new
 * launchChat block bound to that view model to BuildersKt.c, between Callback.o and Callback.p.
 */
package sk.o2.radost.settings.cardchange.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import kotlinx.coroutines.BuildersKt;

public final class LaunchChatClickListener implements View.OnClickListener {
	public final CardRegistrationHintsDialogViewModel viewModel;

	public LaunchChatClickListener(CardRegistrationHintsDialogViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void onClick(View v) {
		CardRegistrationHintsDialogViewModel viewModel = this.viewModel;
		Callback.o(v);
		try {
			BuildersKt.c(viewModel.scope, null, null, new CardRegistrationHintsDialogViewModel$launchChat$1(viewModel, null), 3);
			Callback.p();
			return;
		} catch (Throwable e) {
			Callback.p();
			throw e;
		}
	}
}
