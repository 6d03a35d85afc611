/*
 * Wraps a click on an offer's terms link: each call reads the offer's terms URL and, when one is
 * present, passes it to the supplied callback.
 */
package sk.o2.radost.settings.consent.radost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sk.o2.radost.settings.consent.model.ConsentManagementOffer;
import sk.o2.url.Url;

public final class ConsentOfferUrlAction implements Function0 {
    public final ConsentManagementOffer offer;
    public final Function1 onTermsClick;

    public ConsentOfferUrlAction(ConsentManagementOffer consentManagementOffer, Function1 onTermsClick) {
        this.offer = consentManagementOffer;
        this.onTermsClick = onTermsClick;
    }

    @Override
    public final Object invoke() {
        Url termsUrl = this.offer.getTermsUrl();
        // A null terms URL makes the click do nothing; Unit is returned either way.
        if (termsUrl != null) {
            this.onTermsClick.invoke(termsUrl);
        }
        return Unit.INSTANCE;
    }
}
