/*
 * Hosts the purchase start Compose screen and reports a screen view under the name "Ešte niečo" in
 * the "order" group. It builds its view model from the controller graph's factory. It passes
 * itself both to the onboarding flow factory and as the view model's last argument.
 */
package sk.o2.radost.purchase.start

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.start.di.PurchaseStartControllerGraph

class PurchaseStartController : BaseComposeController<PurchaseStartControllerGraph, PurchaseStartViewModel>(), PurchaseStartNavigator, Analytics.TracksScreenView {
  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup("Ešte niečo", "order")

  @Composable
  override fun composeContent(viewModel: PurchaseStartViewModel) {
    PurchaseStartScreen(viewModel = viewModel)
  }

  /**
   * Every dependency except this controller comes from the graph's view model factory.
   */
  override fun createViewModel(graph: PurchaseStartControllerGraph): PurchaseStartViewModel {
    val purchaseStartViewModelFactory = graph.purchaseStartViewModelFactory
    return PurchaseStartViewModel(
      purchaseStartViewModelFactory.dispatcherProvider,
      purchaseStartViewModelFactory.onboardingFlowFactory.createOnboardingFlow(this),
      purchaseStartViewModelFactory.analytics,
      this,
    )
  }

  override val parentGraph = PurchaseStartControllerGraph::class
}
