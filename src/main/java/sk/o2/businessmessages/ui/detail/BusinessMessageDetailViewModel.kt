package sk.o2.businessmessages.ui.detail

import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.businessmessages.BusinessMessage
import sk.o2.businessmessages.BusinessMessagesRepository
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.intent.ControllerIntentHelper

/**
 * One business message: shown while it is stored, marked as seen when it is first shown; once it
 * is gone (deleted here or elsewhere) the screen closes.
 */
class BusinessMessageDetailViewModel(
    initialState: State,
    dispatchers: DispatcherProvider,
    private val messageId: BusinessMessage.Id,
    private val businessMessagesRepository: BusinessMessagesRepository,
    val intentHelper: ControllerIntentHelper,
    val navigator: BusinessMessageDetailNavigator,
    val analytics: Analytics,
) : BaseViewModel<BusinessMessageDetailViewModel.State>(initialState, dispatchers) {

    data class State(val message: BusinessMessage?)

    override fun setup() {
        scope.launch {
            var shown = false
            businessMessagesRepository.message(messageId).collect { message ->
                reduce { it.copy(message = message) }
                if (message == null) {
                    if (shown) navigator.goBack()
                } else if (!shown) {
                    shown = true
                    if (!message.seen) businessMessagesRepository.markAsSeen(messageId)
                }
            }
        }
    }

    /** The delete confirmation's primary button. */
    fun onDeleteConfirmed() {
        scope.launch { businessMessagesRepository.deleteMessage(messageId) }
    }
}
