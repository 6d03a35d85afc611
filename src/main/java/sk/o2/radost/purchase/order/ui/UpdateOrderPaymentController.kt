/*
 * A Compose controller for the payment update screen. It builds an UpdateOrderPaymentViewModel
 * from the factory in its graph, then hands that model to UpdateOrderPaymentScreen. Back handling
 * depends on whether the model is processing.
 */
package sk.o2.radost.purchase.order.ui

import androidx.compose.runtime.Composable
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.order.ui.di.UpdateOrderPaymentControllerGraph

class UpdateOrderPaymentController : BaseComposeController<UpdateOrderPaymentControllerGraph, UpdateOrderPaymentViewModel>() {

    override val parentGraph = UpdateOrderPaymentControllerGraph::class

    override fun createViewModel(parentGraph: UpdateOrderPaymentControllerGraph): UpdateOrderPaymentViewModel {
        val viewModelFactory = parentGraph.updateOrderPaymentViewModelFactory

        // Both flags start false, so OrderBody first shows the processing message with the
        // animation stopped and no retry button. The onboarding flow is made for this controller
        // instance.
        return UpdateOrderPaymentViewModel(
            initialState = UpdateOrderPaymentViewModel.State(isProcessing = false, isError = false),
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
     * The || short-circuits: while isProcessing is set, this answers true and the base handling
     * never runs. Otherwise it returns whatever super.handleBack gives.
     */
    override fun handleBack() = viewModel.state.value.isProcessing || super.handleBack()
}
