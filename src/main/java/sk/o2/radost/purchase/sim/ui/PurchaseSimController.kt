package sk.o2.radost.purchase.sim.ui

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.sim.ui.di.PurchaseSimControllerGraph
import sk.o2.validation.ValidatorStatus

class PurchaseSimController :
    BaseComposeController<PurchaseSimControllerGraph, PurchaseSimViewModel>(), PurchaseSimNavigator,
    Analytics.TracksScreenView {

    override val parentGraph = PurchaseSimControllerGraph::class

    override val screenNameAndGroup: Analytics.ScreenNameAndGroup
        get() = Analytics.ScreenNameAndGroup(
            screenName = "Odpíš posledné 4 čísla zo SIM",
            screenGroup = "registration"
        )

    override fun createViewModel(graph: PurchaseSimControllerGraph): PurchaseSimViewModel {
        val factory = graph.purchaseSimViewModelFactory
        // Arguments are positional, so they must follow State's constructor order; validation
        // starts as Pending.
        val state = PurchaseSimViewModel.State(null, ValidatorStatus.Pending, false, false, "")
        // The flow receives this controller, so each controller instance gets its own flow.
        val flow = factory.onboardingFlowFactory.createOnboardingFlow(this)
        return PurchaseSimViewModel(
            state = state,
            dispatcherProvider = factory.dispatcherProvider,
            onboardingRepository = factory.onboardingRepository,
            purchaseSimController = this,
            flow = flow,
        )
    }

    @Composable
    override fun composeContent(
        viewModel: PurchaseSimViewModel,
    ) {
        renderContent(viewModel)
    }

    @Composable
    fun renderContent(viewModel: PurchaseSimViewModel) {
        PurchaseSimScreen(viewModel)
    }

    /**
     * Takes the same branch as NavigateBackRef. Returning true marks system back as handled either
     * way.
     */
    override fun handleBack(): Boolean {
        val purchaseSimController = viewModel.purchaseSimController
        if (viewModel.state.value.isAssistedOnboarding) {
            purchaseSimController.router.x()
        } else {
            purchaseSimController.router.w(purchaseSimController)
        }
        return true
    }
}
