/*
 * Builds the subscriber-selection screen state from four sources: the subscriber list, the
 * tariffs, the contact names and the flag for the contacts-permission prompt.
 * SubscriberSelectionStateMapper turns them into a State, which replaces the view state. A
 * separate collector on the same subscriber stream asks the controller to dismiss the dialog when
 * there is nothing to choose. contactsPermissionRequested hides the prompt and requests the
 * permission.
 */
package sk.o2.radost.user.subscriberselection

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.contacts.ContactsManager
import sk.o2.contacts.contactNames
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.subscriber.InlineContactsPermissionPromptHelper

class SubscriberSelectionViewModel(initialState: SubscriberSelectionViewModel.State, dispatcherProvider: DispatcherProviderImpl,
    private val contactsManager: ContactsManager,
    private val contactsPermissionPromptHelper: InlineContactsPermissionPromptHelper,
    private val subscriberRepository: SubscriberRepository,
    private val tariffRepository: TariffRepositoryImpl,
    private val controller: SubscriberSelectionController) : BaseViewModel<SubscriberSelectionViewModel.State>(initialState,
  dispatcherProvider) {

  /**
   * items is nullable so the initial state can exist before any data arrives, but the mapper
   * always fills in a list.
   */
  data class State(
    val items: List<SubscriberSelectionItem>?,
    val showPermissionButton: Boolean
  )

  override fun setup() {
    /**
     * Both collectors share one upstream, which starts on first collection, and replay = 1 lets
     * each of them see the latest list.
     */
    val subscribers = subscriberRepository.subscribers().shareIn(scope, SharingStarted.Lazily, replay = 1)
    scope.launch {
      // Any list of zero or one subscribers, for example a single line, triggers a dismissal each
      // time it is emitted.
      subscribers.filter { it.size <= 1 }.collect { controller.dismissDialog() }
    }

    scope.launch {
      // No state is produced until all four flows have emitted once, and after that any new
      // emission recomputes the whole state.
      combine(
        subscribers,
        tariffRepository.tariffs,
        contactsManager.contactNames,
        contactsPermissionPromptHelper.showPrompt(),
        ::SubscriberSelectionStateMapper
      )
        .flowOn(dispatcherProvider.default)
        .collect { state ->
          reduce { state }
        }
    }
  }

  fun contactsPermissionRequested() {
    scope.launch {
      contactsPermissionPromptHelper.hidePromptAndRequestPermission()
    }
  }
}
