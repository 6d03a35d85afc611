/*
 * Turns a one-argument callback into a no-argument one by capturing a tariff. Each invoke passes
 * the stored RadostTariff to the callback, drops the callback's result and returns Unit.a.
 */
package sk.o2.radost.purchase.tariffselection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sk.o2.radost.tariff.RadostTariff;

public final class TariffCallback implements Function0 {
    public final Function1 callback;
    public final RadostTariff tariff;

    public TariffCallback(Function1 callback, RadostTariff tariff) {
        this.callback = callback;
        this.tariff = tariff;
    }

    @Override
    public final Object invoke() {
        callback.invoke(tariff);
        return Unit.a;
    }
}
