/*
 * Builds a new TariffInfoDialogController for the stored tariff on each invoke and returns it as
 * Object. Kind 0, kind 1 and every other value construct the same controller type with the same
 * tariff.
 */
package sk.o2.radost.intro.ui;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.tariffinfo.TariffInfoDialogController;
import sk.o2.radost.tariff.RadostTariff;

public final class TariffInfoControllerFactory implements Function0 {
    public final int kind;
    /**
     * Passed unchanged to each controller that is built.
     */
    public final RadostTariff tariff;

    public TariffInfoControllerFactory(RadostTariff radostTariff, int kind) {
        this.kind = kind;
        this.tariff = radostTariff;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new TariffInfoDialogController(this.tariff);
            case 1:
                return new TariffInfoDialogController(this.tariff);
            default:
                return new TariffInfoDialogController(this.tariff);
        }
    }
}
