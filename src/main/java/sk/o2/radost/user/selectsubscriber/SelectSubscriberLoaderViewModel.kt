/*
 * Runs the subscriber selection for one subscriber id and publishes its progress as a Signal in
 * State. When the selection succeeds, it makes the main controller the app's new root. setup wraps
 * the repository call in a signal flow, paces it with spaceOut and reduces every emission into
 * state.
 */
package sk.o2.radost.user.selectsubscriber

import kotlin.time.Duration
import kotlinx.coroutines.launch
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.ext.signalOf
import sk.o2.base.ext.spaceOut
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.selection.SubscriberSelectionRepository

class SelectSubscriberLoaderViewModel(
  state: State,
  dispatcherProvider: DispatcherProviderImpl,
  private val subscriberId: SubscriberId,
  private val delayMillis: Duration,
  private val subscriberSelectionRepository: SubscriberSelectionRepository,
  private val controller: SelectSubscriberLoaderController
) : BaseViewModel<SelectSubscriberLoaderViewModel.State>(
  state,
  dispatcherProvider
) {
  data class State(
    val selectSignal: Signal<Unit>
  )

  override fun setup() {
    scope.launch {
      // spaceOut paces the emissions by delayMillis, which the controller sets to 525 ms.
      signalOf { subscriberSelectionRepository.selectSubscriber(subscriberId) }
        .spaceOut(delayMillis)
        .collect { selectSignal ->
          if (selectSignal is Success<*>) {
            // Navigation happens before the reduce below, so the Success render reaches a screen
            // already replaced with a fade.
            controller.router.setRoot(fadeTransaction(controller.controllerRegistry.provideMainController()))
          }
          reduce { it.copy(selectSignal = selectSignal) }
        }
    }
  }
}
