/*
 * Turns a TariffSelectionViewModel into a plain (RadostTariff) -> Unit callback that pushes an
 * info dialog for the given tariff on the router of the view model's selection controller.
 */
package sk.o2.radost.purchase.tariffselection

import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.base.ui.tariffinfo.TariffInfoDialogController
import sk.o2.radost.tariff.RadostTariff

internal class TariffInfoDialogReference(
    private val receiver: TariffSelectionViewModel,
) : Function1<RadostTariff, Unit> {

    override fun invoke(tariff: RadostTariff) {
        val controller = receiver.selectionController
        controller.router.pushDialogOnce("open_info_dialog") {
            TariffInfoDialogController(
                tariff = tariff,
            )
        }
    }
}
