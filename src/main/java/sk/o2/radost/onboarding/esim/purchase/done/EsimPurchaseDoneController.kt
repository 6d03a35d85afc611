/*
 * Hosts the eSIM purchase-done screen. The base controller resolves
 * EsimPurchaseDoneControllerGraph, createViewModel builds the view model from the factory found
 * there, and composeContent draws it through the renderScreen extension. The controller also acts
 * as the navigator and reports itself for screen-view tracking.
 */
package sk.o2.radost.onboarding.esim.purchase.done

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.onboarding.esim.purchase.done.di.EsimPurchaseDoneControllerGraph

class EsimPurchaseDoneController :
  BaseComposeController<EsimPurchaseDoneControllerGraph, EsimPurchaseDoneViewModel>(),
  EsimPurchaseDoneNavigator,
  Analytics.TracksScreenView {

  /**
   * The screen name and its content group used when the screen view is tracked.
   */
  override fun getScreenNameAndGroup() =
    Analytics.ScreenNameAndGroup(screen = "Juchú!", contentGroup = "order")

  @Composable
  override fun composeContent(viewModel: EsimPurchaseDoneViewModel) = composeScreen(viewModel)

  override val parentGraph: KClass<EsimPurchaseDoneControllerGraph> =
    EsimPurchaseDoneControllerGraph::class

  override fun createViewModel(parentGraph: EsimPurchaseDoneControllerGraph) =
    parentGraph.esimPurchaseDoneViewModelFactory.run {
      // The view model receives this controller twice: as the host its login launcher is created
      // for, and as its controller reference. It starts from the state built from null, null and
      // false.
      EsimPurchaseDoneViewModel(
        initialState = EsimPurchaseDoneViewModel.State(null, null, false),
        dispatcherProvider = dispatcherProvider,
        loginFlowLauncher = loginFlowLauncherFactory.createLauncher(this@EsimPurchaseDoneController),
        onboardingFlowRepository = onboardingFlowRepository,
        esimPurchaseActivator = esimPurchaseActivator,
        onboardingLogouter = onboardingLogouter,
        clipboardHelper = clipboardHelper,
        controller = this@EsimPurchaseDoneController,
      )
    }

  @Composable
  fun composeScreen(model: EsimPurchaseDoneViewModel) {
    model.renderScreen()
  }
}
