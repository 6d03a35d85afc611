/*
 * Turns the view model into a (RadostTariff, TimePeriod) -> Unit callback that pushes a selection
 * dialog, built by DialogControllerFactory, on the selection controller's router.
 */
package sk.o2.radost.purchase.tariffselection

import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.TimePeriod

internal class TariffSelectionDialogReference(
    private val receiver: TariffSelectionViewModel,
) : Function2<RadostTariff, TimePeriod, Unit> {

    override fun invoke(tariff: RadostTariff, period: TimePeriod) {
        val controller = receiver.selectionController
        // The factory takes only a Boolean, so YEAR becomes true and MONTH becomes false.
        val isYearly = (period == TimePeriod.YEAR)

        // The same controller whose router pushes the dialog becomes its target.
        controller.router.pushDialogOnce(
            "open_selection_dialog",
            DialogControllerFactory(tariff = tariff, timePeriod = isYearly, controller = controller),
        )
    }
}
