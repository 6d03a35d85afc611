/*
 * Turns a one-argument country callback into a no-argument action by capturing the country up
 * front, so each invoke hands that same stored country to the callback and returns Unit.
 */
package sk.o2.radost.user.roaming.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sk.o2.radost.user.roaming.data.RoamingCountry;

public final class RoamingCountryClickAction
implements Function0<Unit> {
    public final Function1<RoamingCountry, Unit> onCountryClick;
    public final RoamingCountry country;

    public RoamingCountryClickAction(Function1<RoamingCountry, Unit> function1, RoamingCountry roamingCountry) {
        this.onCountryClick = function1;
        this.country = roamingCountry;
    }

    @Override
    public final Unit invoke() {
        this.onCountryClick.invoke(this.country);
        return Unit.INSTANCE;
    }
}
