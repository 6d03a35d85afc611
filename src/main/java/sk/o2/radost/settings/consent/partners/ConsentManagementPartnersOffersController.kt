/*
 * Hosts the partner-offers consent screen: the base controller resolves the contributed graph,
 * calls createViewModel with it, then renders through composeContent. The view model receives a
 * default offer state, plus the dispatcher provider, approver and URL repository from the graph's
 * factory. It also receives this controller and an intent helper bound to it.
 */
package sk.o2.radost.settings.consent.partners

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.settings.consent.model.ConsentManagementOffer
import sk.o2.radost.settings.consent.partners.di.ConsentManagementPartnersOffersControllerGraph

class ConsentManagementPartnersOffersController :
    BaseComposeController<ConsentManagementPartnersOffersControllerGraph, ConsentManagementPartnersOffersViewModel>(),
    ConsentManagementPartnersOffersNavigator,
    Analytics.TracksScreenView {

    /**
     * Screen name and group reported for screen-view analytics.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Súhlas s ponukami partnerov", "dashboard")

    /**
     * Graph type that the base class resolves and hands to createViewModel.
     */
    override val parentGraph = ConsentManagementPartnersOffersControllerGraph::class

    @Composable
    override fun composeContent(viewModel: ConsentManagementPartnersOffersViewModel) {
        renderScreen(viewModel)
    }

    override fun createViewModel(parentGraph: ConsentManagementPartnersOffersControllerGraph): ConsentManagementPartnersOffersViewModel {
        val factory = parentGraph.consentManagementPartnersOffersViewModelFactory
        return ConsentManagementPartnersOffersViewModel(
            ConsentManagementOffer(),
            factory.dispatcherProvider,
            this,
            factory.approver,
            ControllerIntentHelper(this),
            factory.urlsRepository
        )
    }

    @Composable
    fun renderScreen(model: ConsentManagementPartnersOffersViewModel) {
        ConsentManagementPartnersOffersScreen(model = model)
    }
}
