/*
 * Handles a tap on one option of a service with options. It does nothing while the state is
 * processing or when the tapped option is already the selected one. Otherwise it first reduces the
 * state with the new selection, then pushes a modification confirmation dialog whose target
 * controller is the view model's controller.
 */
package sk.o2.radost.settings.tariffservices

import sk.o2.conductor.util.pushDialogOnce
import sk.o2.services.ServiceOptionItemId

internal class OptionSelectedHandler(
        private val receiver: TariffServicesViewModel,
) : ((OptionsItem, ServiceOptionItemId) -> Unit) {
    override fun invoke(item: OptionsItem, optionId: ServiceOptionItemId) {
        receiver.run {
            if (state.value.isProcessing) return
          
          // no action is performed if there is no change in selected option
          val selectedOption = item.options.items[item.options.selectedIndex]
          // Example: with selectedIndex 1, tapping the option at index 1 returns here, and tapping
          // the option at index 0 goes on.
          if (selectedOption.id == optionId) return

          reduce(selectServiceOption(item, optionId))
          val controller = controller
          controller.router.pushDialogOnce(
                    "TariffServicesModificationConfirmationDialog",
                    {
                        TariffServicesConfirmationDialogController(item.service, TariffServicesConfirmationDialogController.ServiceAction.MODIFY)
                            .also { it.targetController = controller }
                    }
            )
        }
    }
}
