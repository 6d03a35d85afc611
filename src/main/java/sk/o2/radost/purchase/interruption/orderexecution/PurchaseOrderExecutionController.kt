/*
 * Hosts the order-execution interruption screen and reports its screen view under a fixed name and
 * group. It builds the view model from the graph's factory and renders
 * PurchaseOrderExecutionScreen with it. The system back press is routed to the same backClicked
 * handler as the on-screen cancel button, so both exits behave alike.
 */
package sk.o2.radost.purchase.interruption.orderexecution

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.interruption.orderexecution.di.PurchaseOrderExecutionControllerGraph

class PurchaseOrderExecutionController() :
  BaseComposeController<PurchaseOrderExecutionControllerGraph, PurchaseOrderExecutionViewModel>(),
  Analytics.TracksScreenView {

  override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Spracovávam niečo iné", "order_execution")

  @Composable
  override fun composeContent(viewModel: PurchaseOrderExecutionViewModel) {
    Content(
      model = viewModel
    )
  }

  override fun handleBack(): Boolean {
    viewModel.backClicked()
    return true
  }

  @Composable
  fun Content(
    model: PurchaseOrderExecutionViewModel,
  ) {
    PurchaseOrderExecutionScreen(model)
  }

  override val parentGraph = PurchaseOrderExecutionControllerGraph::class

  override fun createViewModel(graph: PurchaseOrderExecutionControllerGraph): PurchaseOrderExecutionViewModel {
    val factory = graph.purchaseOrderExecutionViewModelFactory
    // Only the dispatcher provider and an onboarding flow created with this controller are taken
    // from the factory.
    return PurchaseOrderExecutionViewModel(
      dispatcherProvider = factory.dispatcherProvider,
      onboardingFlow = factory.onboardingFlowFactory.createOnboardingFlow(this)
    )
  }
}
