/*
 * Builds the Radosť offers consent view model from the contributed graph's factory, starting from
 * an empty offer, and draws the consent screen with it. It also reports a fixed screen name and
 * group for analytics.
 */
package sk.o2.radost.settings.consent.radost

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.settings.consent.model.ConsentManagementOffer
import sk.o2.radost.settings.consent.radost.di.ConsentManagementOffersControllerGraph

class ConsentManagementOffersController :
    BaseComposeController<ConsentManagementOffersControllerGraph, ConsentManagementOffersViewModel>(),
    Analytics.TracksScreenView,
    ConsentManagementOffersNavigator {
    /**
     * The controller itself serves as the navigator and backs the intent helper, so navigation and
     * intents from the view model go through this instance.
     */
    override fun createViewModel(parentGraph: ConsentManagementOffersControllerGraph): ConsentManagementOffersViewModel {
        val componentFactory = parentGraph.consentManagementOffersViewModelFactory
        return ConsentManagementOffersViewModel(
            initialState = ConsentManagementOffer(),
            dispatcherProvider = componentFactory.dispatcherProvider,
            navigation = this,
            approver = componentFactory.approver,
            intentHelper = ControllerIntentHelper(this),
            urlsRepository = componentFactory.urlsRepository
        )
    }

    @Composable
    override fun composeContent(viewModel: ConsentManagementOffersViewModel) {
        Screen(viewModel = viewModel)
    }

    /**
     * Matches the graph type parameter, which is the type of graph that createViewModel receives.
     */
    override val parentGraph = ConsentManagementOffersControllerGraph::class

    @Composable
    fun Screen(viewModel: ConsentManagementOffersViewModel) {
        ConsentManagementOffersScreen(model = viewModel)
    }

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
        // Changing either string changes the name under which this screen is tracked.
        return Analytics.ScreenNameAndGroup("Súhlas s ponukami Radosť", "dashboard")
    }
}
