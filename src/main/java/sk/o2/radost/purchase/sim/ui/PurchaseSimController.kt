/*
 * Hosts the SIM serial number screen and reports a screen view for analytics. createViewModel
 * takes its dependencies from the graph's factory, builds an onboarding flow for this controller
 * and passes the controller itself to the view model. The Ref callables later reach the router
 * through that reference. The Compose content renders PurchaseSimScreen, and system back follows
 * the same pop rule as NavigateBackRef.
 */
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

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        screen = "Odpíš posledné 4 čísla zo SIM",
        contentGroup = "registration"
    )

    override fun createViewModel(parentGraph: PurchaseSimControllerGraph): PurchaseSimViewModel {
        val factory = parentGraph.purchaseSimViewModelFactory
        // The state is built positionally from a null, Pending validation, two false flags and an
        // empty string.
        val state = PurchaseSimViewModel.State(null, ValidatorStatus.Pending, false, false, "")
        // The flow is created for this controller instance, so each view model gets its own flow.
        val flow = factory.onboardingFlowFactory.createOnboardingFlow(this)
        return PurchaseSimViewModel(
            initialState = state,
            dispatcherProvider = factory.dispatcherProvider,
            purchaseSimRepository = factory.onboardingRepository,
            purchaseSimController = this,
            onboardingFlow = flow,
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
     * Returning true marks the back press as handled after the pop, so no further back handling
     * runs here.
     */
    override fun handleBack(): Boolean {
        val purchaseSimController = viewModel.purchaseSimController
        if (viewModel.state.value.isAssistedOnboarding) {
            purchaseSimController.router.popCurrentController()
        } else {
            purchaseSimController.router.popController(purchaseSimController)
        }
        return true
    }
}
