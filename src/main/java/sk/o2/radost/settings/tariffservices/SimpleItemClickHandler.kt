/*
 * Handles the activate or deactivate button of a simple service. It records the tapped item as
 * selectedItem in the view model state, then opens the matching confirmation dialog with the view
 * model's controller as its target. A click made while the state is processing does nothing.
 */
package sk.o2.radost.settings.tariffservices

import sk.o2.conductor.util.pushDialogOnce
import sk.o2.services.ServiceStatus

internal class SimpleItemClickHandler(
        private val receiver: TariffServicesViewModel,
) : ((SimpleItem) -> Unit) {
    override fun invoke(item: SimpleItem) {
        val controller = receiver.controller
        receiver.run {
            // Ignored while anything is processing. The selected item is reduced before the
            // dialog is pushed; Active services get the deactivation confirmation, any other
            // status the activation one.
            if (state.value.isProcessing) return
          reduce { it.copy(selectedItem = item) }
          val service = item.service
          if (service.status is ServiceStatus.Active) {
                // Each action has its own dialog tag, so a deactivation dialog and an activation
                // dialog are pushed under different names.
                controller.router.pushDialogOnce(
                        "TariffServicesDeactivationConfirmationDialog",
                        {
                            TariffServicesConfirmationDialogController(service, TariffServicesConfirmationDialogController.ServiceAction.DEACTIVATE)
                                .also { it.targetController = controller }
                        }
                )
          } else {
                controller.router.pushDialogOnce(
                        "TariffServicesActivationConfirmationDialog",
                        {
                            TariffServicesConfirmationDialogController(service, TariffServicesConfirmationDialogController.ServiceAction.ACTIVATE)
                                .also { it.targetController = controller }
                        }
                )
            }
        }
    }
}
