/*
 * Provides the composable lambda for the partners offers screen in one of two modes, chosen by the
 * constructor. Mode 0 reads the current ConsentManagementOffer from the held State, builds or
 * reuses back, terms and channel callbacks bound to the view model, and renders
 * ConsentManagementPartnersOffersContent. Mode 1 hands the view model to the controller's
 * renderScreen. The controller field holds the MutableState in mode 0 and the controller in mode
 * 1, so each branch's cast depends on the constructor used.
 */
package sk.o2.radost.settings.consent.partners;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

import sk.o2.radost.settings.consent.model.ConsentManagementOffer;

public final class PartnersOffersComposable implements Function2 {
	// 0 renders the screen from the state, 1 renders the controller's content
	public final int mode;
	/**
	 * Holds a MutableState in mode 0 and a ConsentManagementPartnersOffersController in mode 1,
	 * hence the Object type.
	 */
	public final Object controller;
	public final ConsentManagementPartnersOffersViewModel viewModel;

	/**
	 * Mode 1 constructor. The int argument is not stored and only sets this overload apart.
	 */
	public PartnersOffersComposable(ConsentManagementPartnersOffersController controller, ConsentManagementPartnersOffersViewModel viewModel, int dummy) {
		this.mode = 1;
		this.controller = controller;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (mode) {
			case 0: {
				State state = (State) this.controller;
				// q receives bit 0 of the flags and whether the two low bits differ from 2: flags
				// 2 give q(0, false), and flags 1 give q(1, true). When q returns false, F runs
				// and nothing is rendered.
				if (((Composer)p1).q(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
					// The offer is read once and passed as it is; the cast fails if the state
					// holds another type.
					ConsentManagementOffer offer = (ConsentManagementOffer) state.getValue();
					boolean changed = ((Composer)p1).A(viewModel);
					Object backCallback = ((Composer)p1).y();
					Object empty = Composer.Companion.a;
					// A new backClicked reference is built and passed to r only when A reports a
					// change for the view model or y returns the Composer.Companion.a sentinel.
					// Otherwise the object from y is used.
					if (changed || backCallback == empty) {
						KFunction onBackClick = new ConsentManagementPartnersOffersScreenKt$ConsentManagementPartnersOffersScreen$1$1$1(0, viewModel, ConsentManagementPartnersOffersViewModel.class, "backClicked", "backClicked()V", 0);
						((Composer)p1).r(onBackClick);
						backCallback = onBackClick;
					}
					Function0 onBackClick = (Function0) backCallback;
					boolean changed1 = ((Composer)p1).A(viewModel);
					Object termsCallback = ((Composer)p1).y();
					if (changed1 || termsCallback == empty) {
						// The first constructor argument matches the parameter count of the bound
						// method. It is 1 for termsClicked(Url), 4 for channelChecked with a
						// channel, a flag and two strings, and 0 for backClicked.
						KFunction onTermsClick = new ConsentManagementPartnersOffersScreenKt$ConsentManagementPartnersOffersScreen$1$2$1(1, viewModel, ConsentManagementPartnersOffersViewModel.class, "termsClicked", "termsClicked(Lsk/o2/url/Url;)V", 0);
						((Composer)p1).r(onTermsClick);
						termsCallback = onTermsClick;
					}
					Function1 function1 = (Function1) termsCallback;
					boolean changed2 = ((Composer)p1).A(viewModel);
					Object channelCallback = ((Composer)p1).y();
					if (changed2 || channelCallback == empty) {
						KFunction onChannelChecked = new ConsentManagementPartnersOffersScreenKt$ConsentManagementPartnersOffersScreen$1$3$1(4, viewModel, ConsentManagementPartnersOffersViewModel.class, "channelChecked", "channelChecked(Lsk/o2/approvals/Channel;ZLjava/lang/String;Ljava/lang/String;)V", 0);
						((Composer)p1).r(onChannelChecked);
						channelCallback = onChannelChecked;
					}
					// The three y results are taken in the order back, terms, channel, and each is
					// cast to the function type of its position.
					Function1 onTermsClick = function1;
					Function4 onChannelChecked = (Function4) channelCallback;
					// The flags passed are a fixed 0 rather than any derived from p2.
					ConsentManagementPartnersOffersScreenKt.ConsentManagementPartnersOffersContent(offer, onBackClick, onTermsClick, onChannelChecked, (Composer)p1, 0);
				} else {
					((Composer)p1).F();
				}
				return Unit.INSTANCE;
			}
			default: {
				ConsentManagementPartnersOffersController controller = (ConsentManagementPartnersOffersController) this.controller;
				((Integer) p2).getClass();
				int i = RecomposeScopeImplKt.updateChangedFlags(1);
				controller.renderScreen(this.viewModel, (Composer)p1, i);
				return Unit.INSTANCE;
			}
		}
	}

	/**
	 * Mode 0 constructor: the state that the offer is read from is stored in the controller field.
	 */
	public PartnersOffersComposable(ConsentManagementPartnersOffersViewModel viewModel, MutableState controller) {
		this.mode = 0;
		this.viewModel = viewModel;
		this.controller = controller;
	}
}
