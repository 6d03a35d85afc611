/*
 * A Compose controller for the order screen. It builds a PurchaseOrderViewModel from the factory
 * in its graph and renders PurchaseOrderScreen with that model. Back handling is tied to the
 * model's processing flag.
 */
package sk.o2.radost.purchase.order.ui

import androidx.compose.runtime.Composable
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.order.ui.di.PurchaseOrderControllerGraph

class PurchaseOrderController : BaseComposeController<PurchaseOrderControllerGraph, PurchaseOrderViewModel>() {

    override val parentGraph = PurchaseOrderControllerGraph::class

    override fun createViewModel(parentGraph: PurchaseOrderControllerGraph): PurchaseOrderViewModel {
        val viewModelFactory = parentGraph.purchaseOrderViewModelFactory

        // The model starts with neither processing nor error, so the first frame shows the
        // processing text with no animation and no retry button. The onboarding flow is created
        // for this controller.
        return PurchaseOrderViewModel(
            initialState = PurchaseOrderViewModel.State(isProcessing = false, isError = false),
            dispatcherProvider = viewModelFactory.dispatcherProvider,
            onboardingRepository = viewModelFactory.onboardingRepository,
            onboardingFlow = viewModelFactory.onboardingFlowFactory.createOnboardingFlow(controller = this),
        )
    }

    @Composable
    override fun composeContent(viewModel: PurchaseOrderViewModel) {
        PurchaseOrderContent(viewModel)
    }

    @Composable
    fun PurchaseOrderContent(model: PurchaseOrderViewModel) {
        PurchaseOrderScreen(model)
    }

    /**
     * While isProcessing is true, this returns true without calling super.handleBack. Otherwise it
     * returns the base result.
     */
    override fun handleBack() = viewModel.state.value.isProcessing || super.handleBack()
}
