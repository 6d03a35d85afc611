/*
 * Back action that removes the settings controller from its own router when the toolbar's back
 * button is clicked.
 */
package sk.o2.radost.settings.consent.settings

class PopConsentSettingsAction(
    private val viewModel: ConsentManagementSettingsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.controller.router.popController(viewModel.controller)
    }
}
