/*
 * Analytics callback that adds the gift's name() under the key "merch_type" to the
 * Analytics.Params it receives, then returns Unit.
 */
package sk.o2.radost.ui.easteregg.gift;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sk.o2.analytics.Analytics;
import sk.o2.radost.easteregg.EasterEggGift;

public final class MerchTypeParamsSetter implements Function1 {
    public final EasterEggGift gift;

    public MerchTypeParamsSetter(EasterEggGift easterEggGift) {
        this.gift = easterEggGift;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Params argument fails this cast with a ClassCastException before anything is put.
        Analytics.Params it = (Analytics.Params) obj;
        it.put("merch_type", this.gift.name());
        return Unit.INSTANCE;
    }
}
