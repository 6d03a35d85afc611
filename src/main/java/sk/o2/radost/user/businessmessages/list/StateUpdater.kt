/*
 * Provides state-transition functions for the list view model. The outer one replaces the item
 * list and the nested one replaces the activation signal. Each copies all other fields unchanged.
 */
package sk.o2.radost.user.businessmessages.list

import sk.o2.base.Signal

class StateUpdater(val items: List<Item>) :
  (BusinessMessagesViewModel.State) -> BusinessMessagesViewModel.State {
  override fun invoke(oldState: BusinessMessagesViewModel.State) =
    oldState.copy(items = items)

  class SignalUpdater(val signal: Signal<Unit>) :
    (BusinessMessagesViewModel.State) -> BusinessMessagesViewModel.State {
    override fun invoke(oldState: BusinessMessagesViewModel.State) =
      oldState.copy(activationSignal = signal)
  }
}
