package sk.o2.radost.purchase.order.ui

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.base.di.Graph
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.order.ui.di.PurchaseOrderControllerGraph

class PurchaseOrderController : BaseComposeController<PurchaseOrderControllerGraph, PurchaseOrderViewModel>() {

    override fun getParentGraph(): KClass<PurchaseOrderControllerGraph> = PurchaseOrderControllerGraph::class

    override fun createViewModel(graph: Graph): PurchaseOrderViewModel {
        // The graph must be the one named by getParentGraph(); any other graph throws
        // ClassCastException here.
        val viewModelFactory = (graph as PurchaseOrderControllerGraph).getPurchaseOrderViewModelFactory()

        // Starts idle with no error, so the neutral text shows and no retry button is drawn.
        return PurchaseOrderViewModel(
            state = PurchaseOrderViewModel.State(isProcessing = false, isError = false),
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
     * Back stays blocked while a request is processing; otherwise the base rule decides.
     */
    override fun isBackBlocked() = (viewModel as PurchaseOrderViewModel).state.value.isProcessing || super.isBackBlocked()
}
