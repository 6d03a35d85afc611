/*
 * Combines an offer and a URL handler into a no-argument action that passes the offer's terms URL
 * to the handler when the offer has one.
 */
package sk.o2.radost.settings.consent.partners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sk.o2.radost.settings.consent.model.ConsentManagementOffer;
import sk.o2.url.Url;

public final class OfferUrlClickAction implements Function0 {
	public final ConsentManagementOffer offer;
	public final Function1 onUrlClick;

	public OfferUrlClickAction(ConsentManagementOffer offer, Function1 onUrlClick) {
		this.offer = offer;
		this.onUrlClick = onUrlClick;
	}

	@Override
	public final Object invoke() {
		Url termsUrl = offer.getTermsUrl();
		// For an offer without a terms URL the action does nothing, so the handler is never called
		// with null.
		if (termsUrl != null) {
			Function1 onUrlClick = this.onUrlClick;
			onUrlClick.invoke(termsUrl);
		}
		return Unit.INSTANCE;
	}
}
