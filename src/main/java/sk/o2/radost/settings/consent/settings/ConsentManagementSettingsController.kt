/*
 * Hosts the consent settings screen as a Compose-based controller. It resolves its view model from
 * the settings graph and passes itself into that view model. That lets the screen's actions push
 * and pop screens on this controller's router. It also reports a fixed screen name and group to
 * analytics.
 */
package sk.o2.radost.settings.consent.settings

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.settings.consent.di.ConsentManagementSettingsControllerGraph

class ConsentManagementSettingsController :
    BaseComposeController<ConsentManagementSettingsControllerGraph,
        ConsentManagementSettingsViewModel>(),
    ConsentManagementSettingsNavigator,
    Analytics.TracksScreenView {
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        "Nastavenie súhlasov",
        "dashboard"
    )

    @Composable
    override fun composeContent(viewModel: ConsentManagementSettingsViewModel) {
        renderScreen(viewModel)
    }

    override val parentGraph = ConsentManagementSettingsControllerGraph::class

    /**
     * Only the dispatcher provider comes from the factory; `this` becomes the view model's
     * navigation target, so the view model is bound to this controller instance.
     */
    override fun createViewModel(parentGraph: ConsentManagementSettingsControllerGraph): ConsentManagementSettingsViewModel {
        return parentGraph.consentManagementSettingsViewModelFactory
            .let { factory ->
                ConsentManagementSettingsViewModel(factory.dispatcherProvider, this)
            }
    }

    @Composable
    fun renderScreen(model: ConsentManagementSettingsViewModel) = ConsentManagementSettingsScreen(model)
}
