/*
 * When invoked as a click lambda, pushes a new consent management controller onto the settings
 * controller's router with a fade transition.
 */
package sk.o2.radost.settings.consent.settings

import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.settings.consent.management.ConsentManagementController

class OpenConsentManagementAction(
    private val viewModel: ConsentManagementSettingsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.controller.router.pushController(
            fadeTransaction(ConsentManagementController())
        )
    }
}
