package sk.o2.radost.purchase.ordercreated.ui.esim.verification

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.radost.base.ui.cardregistration.CardNotRegisteredYetDialogListener
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.ordercreated.ui.esim.verification.di.EsimEmailVerificationControllerGraph

class EsimEmailVerificationController :
  BaseComposeController<EsimEmailVerificationControllerGraph, EsimEmailVerificationViewModel>(),
  EsimEmailVerificationNavigator,
  CardNotRegisteredYetDialogListener,
  Analytics.TracksScreenView {
  /**
   * A retry from the card-not-registered dialog runs card registration again.
   */
  override fun onRetry() {
    viewModel.registerCard()
  }

  @Composable
  override fun composeContent(viewModel: ViewModel) =
    renderContent(viewModel as EsimEmailVerificationViewModel)

  @Composable
  fun renderContent(viewModel: EsimEmailVerificationViewModel) {
    EsimEmailVerificationScreen(viewModel)
  }

  override fun createViewModel(graph: Graph<*>): ViewModel {
    // Casting works only because parentGraph names this graph type; any other graph throws
    // ClassCastException.
    graph as EsimEmailVerificationControllerGraph
    val viewModelFactory = graph.esimEmailVerificationViewModelFactory
    // This controller serves as navigator, onboarding target and listener. The screen starts idle,
    // with no transaction.
    return EsimEmailVerificationViewModel(
      dispatcherProvider = viewModelFactory.dispatcherProvider,
      chatLauncher = viewModelFactory.chatLauncherFactory.createChatLauncher(navigator = this),
      onboardingFlow = viewModelFactory.onboardingFlowFactory.createOnboardingFlow(this),
      purchaseActivator = viewModelFactory.purchaseActivator,
      listener = this,
      initialState = EsimEmailVerificationViewModel.State(
        transactionId = null,
        isProcessing = false
      )
    )
  }

  override val screenNameAndGroup: Analytics.ScreenNameAndGroup
    get() = Analytics.ScreenNameAndGroup(screenName = "Hotovo, teraz potvrď e-mail!", group = "order")

  override val parentGraph
    get() = EsimEmailVerificationControllerGraph::class
}
