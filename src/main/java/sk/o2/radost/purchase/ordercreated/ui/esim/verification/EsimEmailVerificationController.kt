/*
 * Hosts the eSIM e-mail verification screen as a Compose controller. It builds its view model from
 * the factory in its graph, renders it, reports its analytics screen name and forwards
 * card-registration retries to the view model. The controller itself is passed to the chat
 * launcher factory, the onboarding flow factory and the view model, so they act on this screen.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.verification

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.cardregistration.CardNotRegisteredYetDialogListener
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.ordercreated.ui.esim.verification.di.EsimEmailVerificationControllerGraph

class EsimEmailVerificationController :
  BaseComposeController<EsimEmailVerificationControllerGraph, EsimEmailVerificationViewModel>(),
  EsimEmailVerificationNavigator,
  CardNotRegisteredYetDialogListener,
  Analytics.TracksScreenView {
  /**
   * A retry from the card-not-registered dialog restarts card registration in the view model.
   */
  override fun onRetry() {
    viewModel.registerCard()
  }

  @Composable
  override fun composeContent(viewModel: EsimEmailVerificationViewModel) =
    renderContent(viewModel)

  @Composable
  fun renderContent(viewModel: EsimEmailVerificationViewModel) {
    EsimEmailVerificationScreen(viewModel)
  }

  /**
   * Every dependency comes from the graph's factory, and the view model starts with no transaction
   * id and not processing.
   */
  override fun createViewModel(parentGraph: EsimEmailVerificationControllerGraph): EsimEmailVerificationViewModel {
    val viewModelFactory = parentGraph.esimEmailVerificationViewModelFactory
    return EsimEmailVerificationViewModel(
      dispatcherProvider = viewModelFactory.dispatcherProvider,
      chatLauncher = viewModelFactory.chatLauncherFactory.createLauncher(this),
      onboardingFlow = viewModelFactory.onboardingFlowFactory.createOnboardingFlow(this),
      purchaseActivator = viewModelFactory.purchaseActivator,
      controller = this,
      initialState = EsimEmailVerificationViewModel.State(
        transactionId = null,
        isProcessing = false
      )
    )
  }

  override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(screen = "Hotovo, teraz potvrď e-mail!", contentGroup = "order")

  /**
   * Names the graph type that createViewModel receives as parentGraph.
   */
  override val parentGraph = EsimEmailVerificationControllerGraph::class
}
