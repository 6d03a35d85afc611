/*
 * Provides the composable lambda for the consent management screen in one of two modes, chosen by
 * the constructor. In mode 0 it reads the tracking, marketing and analytics flags from the held
 * State and renders consentManagementContent with four callbacks bound to the view model. In mode
 * 1 it delegates to the controller's Content with the view model. The state field holds a
 * MutableState in mode 0 and a ConsentManagementController in mode 1, so the cast in each branch
 * relies on the constructor that set mode.
 */
package sk.o2.radost.settings.consent.management;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.consent.ui.ConsentManagementViewModel;

public final class ConsentManagementComposable implements Function2 {
	// 0 renders the screen from the state, 1 renders the controller's content
	public final int mode;
	public final ConsentManagementViewModel viewModel;
	/**
	 * Typed as Object because it holds either the screen state or the controller, depending on
	 * mode.
	 */
	public final Object state;

	public ConsentManagementComposable(ConsentManagementViewModel viewModel, MutableState state) {
		this.mode = 0;
		this.viewModel = viewModel;
		this.state = state;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (mode) {
			case 0: {
				State state = (State) this.state;
				// The body runs only when q returns true. q receives bit 0 of the flags and
				// whether the two low bits differ from 2: flags 2 give q(0, false), and flags 3
				// give q(1, true). When q returns false, F is called instead and nothing is
				// rendered.
				if (((Composer)p1).q(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
					boolean trackingAccepted = ((ConsentManagementViewModel.State) state.getValue()).trackingAccepted;
					boolean marketingAccepted = ((ConsentManagementViewModel.State) state.getValue()).marketingAccepted;
					boolean analyticsAccepted = ((ConsentManagementViewModel.State) state.getValue()).analyticsAccepted;
					boolean changed = ((Composer)p1).A(viewModel);
					Object backCallback = ((Composer)p1).y();
					Object empty = Composer.Companion.a;
					// A new bound reference to backClicked is built and passed to r only when A
					// reports a change for the view model or y returns the Composer.Companion.a
					// sentinel. Otherwise the object y returned is used as the callback.
					if (changed || backCallback == empty) {
						KFunction onBackClick = new ConsentManagementScreenKt$ConsentManagementScreen$1$1$1(0, viewModel, ConsentManagementViewModel.class, "backClicked", "backClicked()V", 0);
						((Composer)p1).r(onBackClick);
						backCallback = onBackClick;
					}
					Function0 onBackClick = (Function0) backCallback;
					// Each of the four callbacks goes through the same check, in the order back,
					// analytics, marketing, tracking link. The result of each y call is cast to
					// the function type of that position.
					boolean changed1 = ((Composer)p1).A(viewModel);
					Object analyticsCallback = ((Composer)p1).y();
					if (changed1 || analyticsCallback == empty) {
						// The leading number in these constructors matches the parameter count of
						// the method named in the signature string. For example, analyticsChanged
						// takes a flag and a string, so it gets 2, and backClicked takes none, so
						// it gets 0.
						KFunction onAnalyticsChange = new ConsentManagementScreenKt$ConsentManagementScreen$1$2$1(2, viewModel, ConsentManagementViewModel.class, "analyticsChanged", "analyticsChanged(ZLjava/lang/String;)V", 0);
						((Composer)p1).r(onAnalyticsChange);
						analyticsCallback = onAnalyticsChange;
					}
					Function2 onAnalyticsChange = (Function2) analyticsCallback;
					boolean changed2 = ((Composer)p1).A(viewModel);
					Object marketingCallback = ((Composer)p1).y();
					if (changed2 || marketingCallback == empty) {
						KFunction onMarketingChange = new ConsentManagementScreenKt$ConsentManagementScreen$1$3$1(2, viewModel, ConsentManagementViewModel.class, "marketingChanged", "marketingChanged(ZLjava/lang/String;)V", 0);
						((Composer)p1).r(onMarketingChange);
						marketingCallback = onMarketingChange;
					}
					Function2 onMarketingChange = (Function2) marketingCallback;
					boolean changed3 = ((Composer)p1).A(viewModel);
					Object trackingCallback = ((Composer)p1).y();
					if (changed3 || trackingCallback == empty) {
						KFunction onTrackingLinkClick = new ConsentManagementScreenKt$ConsentManagementScreen$1$4$1(0, viewModel, ConsentManagementViewModel.class, "trackingLinkClicked", "trackingLinkClicked()V", 0);
						((Composer)p1).r(onTrackingLinkClick);
						trackingCallback = onTrackingLinkClick;
					}
					Function0 onTrackingLinkClick2 = (Function0) trackingCallback;
					// The last argument is a fixed 0 rather than flags derived from p2.
					ConsentManagementScreenKt.consentManagementContent(trackingAccepted, analyticsAccepted, marketingAccepted, onBackClick, onAnalyticsChange, onMarketingChange, onTrackingLinkClick2, (Composer)p1, 0);
				} else {
					((Composer)p1).F();
				}
				return Unit.INSTANCE;
			}
			default: {
				// In mode 1, p2 is only checked to be an Integer. updateChangedFlags always
				// receives 1, whatever flags the caller passed.
				ConsentManagementController controller = (ConsentManagementController) this.state;
				((Integer) p2).getClass();
				int i = RecomposeScopeImplKt.updateChangedFlags(1);
				controller.Content(this.viewModel, (Composer)p1, i);
				return Unit.INSTANCE;
			}
		}
	}

	/**
	 * Sets mode 1. The int parameter is not stored and only separates this overload from the mode
	 * 0 constructor.
	 */
	public ConsentManagementComposable(ConsentManagementController state, ConsentManagementViewModel viewModel, int dummy) {
		this.mode = 1;
		this.state = state;
		this.viewModel = viewModel;
	}
}
