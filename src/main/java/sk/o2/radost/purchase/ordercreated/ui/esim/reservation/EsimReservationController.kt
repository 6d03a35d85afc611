package sk.o2.radost.purchase.ordercreated.ui.esim.reservation

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.ordercreated.ui.esim.reservation.di.EsimReservationControllerGraph

class EsimReservationController :
  BaseComposeController<EsimReservationControllerGraph, EsimReservationViewModel>(),
  EsimReservationController2Navigator,
  Analytics.TracksScreenView {
  /**
   * The graph type the base controller resolves before calling createViewModel.
   */
  override val parentGraph: KClass<EsimReservationControllerGraph>
    get() = EsimReservationControllerGraph::class

  override fun createViewModel(graph: EsimReservationControllerGraph): EsimReservationViewModel {
    val viewModelFactory = graph.esimReservationViewModelFactory

    // The screen starts idle so the reserve button is enabled. The controller is both the flow's
    // starting view and the navigator.
    return EsimReservationViewModel(
      initialState = EsimReservationViewModel.State(
        isProcessing = false,
      ),
      dispatcherProvider = viewModelFactory.dispatcherProvider,
      flow = viewModelFactory.onboardingFlowFactory.createOnboardingFlow(
        startingView = this,
      ),
      activator = viewModelFactory.esimPurchaseActivator,
      navigator = this,
    )
  }

  @Composable override fun composeContent(viewModel: EsimReservationViewModel) {
    EsimReservationScreen(model = viewModel)
  }

  /**
   * The name and group are the analytics labels for this screen view. Changing them splits the
   * reported data.
   */
  override val screenNameAndGroup: Analytics.ScreenNameAndGroup
    get() = Analytics.ScreenNameAndGroup(name = "Pripravujeme eSIM", group = "order")
}
