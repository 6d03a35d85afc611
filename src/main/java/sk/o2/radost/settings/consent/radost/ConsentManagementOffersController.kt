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
    override fun createViewModel(graph: Graph): ViewModel {
        // Throws ClassCastException unless the graph is the type that getParentGraph names.
        val componentFactory = (graph as ConsentManagementOffersControllerGraph).consentManagementOffersViewModelFactory
        return ConsentManagementOffersViewModel(
            offer = ConsentManagementOffer(),
            dispatcherProvider = componentFactory.dispatcherProvider,
            controller = this,
            approver = componentFactory.approver,
            intentHelper = ControllerIntentHelper(this),
            urlsRepository = componentFactory.urlsRepository
        )
    }

    @Composable
    override fun composeContent(model: ViewModel) {
        // This cast holds because createViewModel always returns this view model type.
        Screen(viewModel = model as ConsentManagementOffersViewModel)
    }

    override fun getParentGraph() = ConsentManagementOffersControllerGraph::class

    @Composable
    fun Screen(viewModel: ConsentManagementOffersViewModel) {
        ConsentManagementOffersScreen(viewModel = viewModel)
    }

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
        // This name and group are the analytics screen-view label, so changing them changes what
        // is reported.
        return Analytics.ScreenNameAndGroup("Súhlas s ponukami Radosť", "dashboard")
    }
}
