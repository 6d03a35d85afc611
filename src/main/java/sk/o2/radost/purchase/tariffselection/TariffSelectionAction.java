/*
 * Captures a tariff, a time period and a two-argument action. On each invoke it calls the action
 * once with the period as the second argument, drops the result and returns Unit.a; mode decides
 * what the first argument is.
 */
package sk.o2.radost.purchase.tariffselection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.tariff.RadostTariff;
import sk.o2.radost.tariff.TimePeriod;
import sk.o2.tariff.TariffId;

// Mode 0 passes the tariff itself, any other mode passes its id.
public final class TariffSelectionAction implements Function0 {
    /**
     * Only 0 is special, so 1, 2 or a negative value all take the TariffId branch.
     */
    public final int mode;
    public final Function2 action;
    public final RadostTariff tariff;
    public final TimePeriod period;

    public TariffSelectionAction(Function2 action, RadostTariff tariff, TimePeriod period, int mode) {
        this.mode = mode;
        this.action = action;
        this.tariff = tariff;
        this.period = period;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    RadostTariff tariff = this.tariff;
                    TimePeriod period = this.period;
                    action.invoke(tariff, period);
                    break;
                }
            default:
                {
                    TimePeriod period = this.period;
                    // The id is read from the tariff on each invoke and is not stored at
                    // construction.
                    TariffId tariffId = this.tariff.getTariffId();
                    action.invoke(tariffId, period);
                    break;
                }
        }
        return Unit.a;
    }
}
