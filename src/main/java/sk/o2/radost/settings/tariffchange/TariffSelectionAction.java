/*
 * Binds one RadostTariff to a one-argument callback so it can be used as a no-argument action;
 * each invoke passes that same tariff to onTariffSelected and returns Unit.
 */
package sk.o2.radost.settings.tariffchange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sk.o2.radost.tariff.RadostTariff;

public final class TariffSelectionAction implements Function0 {
    public final Function1 onTariffSelected;
    public final RadostTariff tariff;

    public TariffSelectionAction(Function1 onTariffSelected, RadostTariff radostTariff) {
        this.onTariffSelected = onTariffSelected;
        this.tariff = radostTariff;
    }

    public final Object invoke() {
        this.onTariffSelected.invoke(this.tariff);
        return Unit.INSTANCE;
    }
}
