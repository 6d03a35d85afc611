package sk.o2.radost.purchase.start.alternative

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.start.alternative.di.PurchaseAlternativeLetsGoControllerGraph

class PurchaseAlternativeLetsGoController : BaseComposeController<PurchaseAlternativeLetsGoControllerGraph, PurchaseAlternativeLetsGoViewModel>(), Analytics.TracksScreenView {
    override fun getParentGraph() = PurchaseAlternativeLetsGoControllerGraph::class

    /**
     * The graph must be a PurchaseAlternativeLetsGoControllerGraph, or the cast throws.
     */
    override fun createViewModel(graph: Graph): ViewModel {
        val viewModelFactory = (graph as PurchaseAlternativeLetsGoControllerGraph).purchaseAlternativeLetsGoViewModelFactory
        return PurchaseAlternativeLetsGoViewModel(
            dispatcherProvider = viewModelFactory.dispatcherProvider,
            urlsRepository = viewModelFactory.urlsRepository,
            intentHelper = ControllerIntentHelper(this),
            onboardingFlow = viewModelFactory.onboardingFlowFactory.createOnboardingFlow(this)
        )
    }

    @Composable
    override fun composeContent(viewModel: ViewModel) {
        renderScreen(viewModel as PurchaseAlternativeLetsGoViewModel)
    }

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup(
        name = "Po\u010fme na to!",
        group = "order"
    )

    /**
     * Returning true marks the back press as handled, so backClicked() decides what happens
     * instead of the default back behaviour.
     */
    override fun onBackPressed(): Boolean {
        viewModel.backClicked()
        return true
    }

    @Composable
    fun renderScreen(viewModel: PurchaseAlternativeLetsGoViewModel) {
        showScreen(viewModel)
    }
}
