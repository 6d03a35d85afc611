/*
 * Shows the stories screen in a Compose controller. It takes its factory from the
 * subscriber-scoped graph named by parentGraph, builds an InitialOrUpdateStoriesViewModel from it,
 * and draws StoriesScreen from that model's state. The controller is also the navigator and the
 * source of the intent helper, so the view model's navigation and intent requests come back
 * through this instance. Both system bars are dark, and analytics gets a fixed screen name with no
 * group.
 */
package sk.o2.radost.user.stories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.conductor.SystemBarStyle
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.stories.di.InitialOrUpdateStoriesControllerGraph
import sk.o2.stories.ui.InitialOrUpdateStoriesViewModel
import sk.o2.stories.ui.StoriesNavigator
import sk.o2.stories.ui.StoriesScreen
import sk.o2.stories.ui.StoriesViewModelState

class InitialOrUpdateStoriesController :
  BaseComposeController<InitialOrUpdateStoriesControllerGraph, InitialOrUpdateStoriesViewModel>(),
  StoriesNavigator,
  Analytics.TracksScreenView {

  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
    Analytics.ScreenNameAndGroup(
      "Iniciálne / Aktualizácia stories",
      null,
    )

  override val systemBarStyle: SystemBarStyle get() = SystemBarStyle.DARK

  override val navigationBarStyle: SystemBarStyle get() = SystemBarStyle.DARK

  /**
   * Each call builds a new view model with a default StoriesViewModelState, so screen state starts
   * over rather than carrying over from an earlier model.
   */
  override fun createViewModel(parentGraph: InitialOrUpdateStoriesControllerGraph): InitialOrUpdateStoriesViewModel {
    val vmFactory = parentGraph.initialOrUpdateStoriesViewModelFactory
    return InitialOrUpdateStoriesViewModel(
      viewModelState = StoriesViewModelState(),
      dispatcherProvider = vmFactory.dispatcherProvider,
      storiesChecker = vmFactory.storiesChecker,
      storiesRepository = vmFactory.storiesRepository,
      intentHelper = ControllerIntentHelper(this@InitialOrUpdateStoriesController),
      navigator = this@InitialOrUpdateStoriesController,
    )
  }

  override val parentGraph: KClass<InitialOrUpdateStoriesControllerGraph>
    get() = InitialOrUpdateStoriesControllerGraph::class

  @Composable
  override fun composeContent(model: InitialOrUpdateStoriesViewModel) {
    // collectAsState subscribes to the state flow, so each new emission recomposes the screen with
    // the latest value.
    val viewState = model.state.collectAsState().value
    // The close button is always shown, and the third argument is passed positionally as null.
    StoriesScreen(
      viewState = viewState,
      showCloseButton = true,
      null,
      onCloseClick = model::closeClicked,
      onButtonClicked = model::buttonClicked,
    )
  }
}
