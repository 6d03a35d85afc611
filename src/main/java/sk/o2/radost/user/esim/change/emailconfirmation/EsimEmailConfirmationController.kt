/*
 * Builds the email-confirmation view model from the factory exposed by
 * EsimEmailConfirmationControllerGraph, passes itself in as the view model's controller, and
 * renders the result with EsimEmailConfirmationScreen. It also reports a fixed screen name and
 * group for screen-view analytics.
 */
package sk.o2.radost.user.esim.change.emailconfirmation

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.esim.change.emailconfirmation.di.EsimEmailConfirmationControllerGraph

class EsimEmailConfirmationController :
  BaseComposeController<EsimEmailConfirmationControllerGraph, EsimEmailConfirmationViewModel>(),
  EsimEmailConfirmationNavigator,
  SimpleDialogController.Listener,
  Analytics.TracksScreenView {

  override fun createViewModel(parentGraph: EsimEmailConfirmationControllerGraph): EsimEmailConfirmationViewModel {
    val esimEmailConfirmationViewModelFactory = parentGraph.esimEmailConfirmationViewModelFactory
    // run puts the factory's properties in scope, so this@EsimEmailConfirmationController is
    // needed to pass the controller rather than the factory.
    return esimEmailConfirmationViewModelFactory.run {
      EsimEmailConfirmationViewModel(
        initialState = EsimEmailConfirmationViewModel.State(null, null, false),
        dispatcherProvider = dispatcherProvider,
        subscriberRepository = subscriberRepository,
        esimChangeRepository = esimChangeRepository,
        analytics = analytics,
        controller = this@EsimEmailConfirmationController,
      )
    }
  }

  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
    // The group esim_change puts this screen under the eSIM-change flow in screen-view tracking.
    return Analytics.ScreenNameAndGroup("Potvrď e-mail", "esim_change")
  }

  override val parentGraph: KClass<EsimEmailConfirmationControllerGraph> = EsimEmailConfirmationControllerGraph::class

  @Composable
  override fun composeContent(viewModel: EsimEmailConfirmationViewModel) {
    Content(viewModel)
  }

  @Composable
  fun Content(model: EsimEmailConfirmationViewModel) {
    return EsimEmailConfirmationScreen(model)
  }
}
