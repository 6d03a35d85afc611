/*
 * Hosts the business messages list as a Compose screen and builds its view model from the factory
 * in the controller graph. The controller also serves as the view model's navigator, its
 * intent-helper owner and the listener for its dialog. createViewModel starts the state with an
 * empty item list, an Uninitialized activation signal and a consumed event. Reselecting the tab
 * scrolls the list to the top. The dialog's primary button starts push activation in the view
 * model's scope.
 */
package sk.o2.radost.user.businessmessages.list

import androidx.compose.runtime.Composable
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.Loading
import sk.o2.base.Uninitialized
import sk.o2.businessmessages.ui.list.BusinessMessagesNavigator
import sk.o2.compose.stateevents.StateEvent
import sk.o2.conductor.util.BottomNavChild
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.businessmessages.list.di.BusinessMessagesControllerGraph

class BusinessMessagesController :
  BaseComposeController<BusinessMessagesControllerGraph, BusinessMessagesViewModel>(),
  BusinessMessagesNavigator,
  BottomNavChild,
  Analytics.TracksScreenView,
  SimpleDialogController.Listener {

  @Composable
  override fun composeContent(viewModel: BusinessMessagesViewModel) {
    BusinessMessagesScreen(viewModel = viewModel)
  }

  override fun onTabReselected() = viewModel.scrollToTop()

  fun onDialogDismissed() {}

  override fun createViewModel(parentGraph: BusinessMessagesControllerGraph): BusinessMessagesViewModel {
    val factory = parentGraph.businessMessagesViewModelFactory
    return BusinessMessagesViewModel(
      initialState = BusinessMessagesViewModel.State(
        null,
        null,
        false,
        emptyList(),
        Uninitialized,
        StateEvent.Consumed
      ),
      dispatcherProvider = factory.dispatcherProvider,
      subscriberRepository = factory.subscriberRepository,
      repository = factory.businessMessagesRepository,
      notificationsEnabledReader = factory.notificationsEnabledReader,
      businessMessagesNavigator = this,
      analytics = factory.analytics,
      intentHelper = ControllerIntentHelper(this)
    )
  }

  override fun onPrimaryButtonClicked(requestCode: Int) {
    with(viewModel) {
      // This skips a new activation while one is still loading, so repeated taps don't start
      // parallel activatePush calls.
      if (state.value.activationSignal != Loading) {
        scope.launch { activatePush() }
      }
    }
  }

  override val parentGraph
    get() = BusinessMessagesControllerGraph::class

  /**
   * This is the screen name and group that screen-view tracking reports for this controller.
   */
  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
    Analytics.ScreenNameAndGroup("Ozn\u00e1menia", "notification")
}
