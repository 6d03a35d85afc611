/*
 * Hosts the eSIM reservation screen. It builds its view model from the factory that
 * EsimReservationControllerGraph exposes, renders EsimReservationScreen with it, and names the
 * screen for analytics screen-view tracking. The controller passes itself to the view model as
 * controller and also to create the onboarding flow.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.reservation

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.ordercreated.ui.esim.reservation.di.EsimReservationControllerGraph

class EsimReservationController :
  BaseComposeController<EsimReservationControllerGraph, EsimReservationViewModel>(),
  EsimReservationNavigator,
  Analytics.TracksScreenView {
  override val parentGraph = EsimReservationControllerGraph::class

  override fun createViewModel(parentGraph: EsimReservationControllerGraph): EsimReservationViewModel {
    val viewModelFactory = parentGraph.esimReservationViewModelFactory

    // The screen starts with isProcessing false, so the reserve button begins enabled.
    return EsimReservationViewModel(
      initialState = EsimReservationViewModel.State(
        isProcessing = false,
      ),
      dispatcherProvider = viewModelFactory.dispatcherProvider,
      onboardingFlow = viewModelFactory.onboardingFlowFactory.createOnboardingFlow(
        controller = this,
      ),
      esimPurchaseActivator = viewModelFactory.esimPurchaseActivator,
      controller = this,
    )
  }

  @Composable override fun composeContent(viewModel: EsimReservationViewModel) {
    EsimReservationScreen(model = viewModel)
  }

  /**
   * Screen name and content group reported for this screen's tracked view.
   */
  override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(screen = "Pripravujeme eSIM", contentGroup = "order")
}
