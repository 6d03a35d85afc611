package sk.o2.radost.purchase.done

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.Uninitialized
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.done.di.PurchaseDoneControllerGraph

class PurchaseDoneController() :
    BaseComposeController<PurchaseDoneControllerGraph, PurchaseDoneViewModel>(),
    Analytics.TracksScreenView,
    PurchaseDoneNavigator {
    /**
     * Fixed screen name and group reported for screen-view analytics.
     */
    override val screenNameAndGroup: Analytics.ScreenNameAndGroup
        get() = Analytics.ScreenNameAndGroup("Juch\u00fa! Vy\u0161lo to!", "registration")

    @Composable
    override fun composeContent(viewModel: ViewModel) {
        // The cast relies on createViewModel always returning a PurchaseDoneViewModel.
        val viewModel = viewModel as PurchaseDoneViewModel
        Content(viewModel)
    }

    @Composable
    fun Content(model: PurchaseDoneViewModel) {
        PurchaseDoneScreen(model = model)
    }

    /**
     * State starts empty and Uninitialized; this controller is both the login launcher host and
     * the navigator.
     */
    override fun createViewModel(graph: Graph): ViewModel {
        val graph = graph as PurchaseDoneControllerGraph
        val factory = graph.purchaseDoneViewModelFactory
        return PurchaseDoneViewModel(
            PurchaseDoneViewModel.State(null, null, Uninitialized),
            factory.dispatcherProvider,
            factory.loginFlowLauncherFactory.create(this),
            factory.onboardingFlowRepository,
            factory.onboardingRepository,
            factory.onboardingLogouter,
            this,
            factory.analytics,
        )
    }

    /**
     * Graph cast in createViewModel; it must expose purchaseDoneViewModelFactory.
     */
    override fun getParentGraph() = PurchaseDoneControllerGraph::class
}
