package sk.o2.radost.purchase.order.ui

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.base.di.Graph
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.order.ui.di.UpdateOrderPaymentControllerGraph

class UpdateOrderPaymentController : BaseComposeController<UpdateOrderPaymentControllerGraph, UpdateOrderPaymentViewModel>() {

    override fun getParentGraph(): KClass<UpdateOrderPaymentControllerGraph> = UpdateOrderPaymentControllerGraph::class

    override fun createViewModel(graph: Graph): UpdateOrderPaymentViewModel {
        // The graph must be the one named by getParentGraph(), or this cast throws
        // ClassCastException.
        val viewModelFactory = (graph as UpdateOrderPaymentControllerGraph).getUpdateOrderPaymentViewModelFactory()

        // Same starting state as the order screen: idle, no error, no retry button.
        return UpdateOrderPaymentViewModel(
            state = UpdateOrderPaymentViewModel.State(isProcessing = false, isError = false),
            dispatcherProvider = viewModelFactory.dispatcherProvider,
            onboardingRepository = viewModelFactory.onboardingRepository,
            onboardingFlow = viewModelFactory.onboardingFlowFactory.createOnboardingFlow(controller = this),
        )
    }

    @Composable
    override fun composeContent(viewModel: UpdateOrderPaymentViewModel) {
        UpdateOrderPaymentContent(viewModel)
    }

    @Composable
    fun UpdateOrderPaymentContent(model: UpdateOrderPaymentViewModel) {
        UpdateOrderPaymentScreen(model)
    }

    /**
     * Back is blocked while processing, so the running request cannot be left mid-way.
     */
    override fun isBackBlocked() = (viewModel as UpdateOrderPaymentViewModel).state.value.isProcessing || super.isBackBlocked()
}
