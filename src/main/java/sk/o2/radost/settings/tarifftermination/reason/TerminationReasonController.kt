/*
 * Hosts the tariff termination reason screen: it reports a screen view under a fixed name and
 * group, draws TerminationReasonScreen for the view model, and builds that view model from the
 * dependencies that TerminationReasonControllerGraph holds in its factory.
 */
package sk.o2.radost.settings.tarifftermination.reason

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.settings.tarifftermination.reason.di.TerminationReasonControllerGraph

class TerminationReasonController :
  BaseComposeController<TerminationReasonControllerGraph, TerminationReasonViewModel>(),
  TerminationReasonNavigator,
  Analytics.TracksScreenView {

  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
    Analytics.ScreenNameAndGroup("Prečo nám to už spolu neklape?", "termination")

  @Composable
  override fun composeContent(model: TerminationReasonViewModel) {
    TerminationReasonScreen(model)
  }

  override fun createViewModel(graph: TerminationReasonControllerGraph): TerminationReasonViewModel {
    val factory = graph.terminationReasonViewModelFactory
    // Each new view model starts from a default State and is given this controller as its
    // controller argument.
    return TerminationReasonViewModel(
      initialState = TerminationReasonViewModel.State(),
      dispatcherProvider = factory.dispatcherProvider,
      subscriberRepository = factory.subscriberRepository,
      analytics = factory.analytics,
      controller = this,
    )
  }

  override val parentGraph: KClass<TerminationReasonControllerGraph> = TerminationReasonControllerGraph::class
}
