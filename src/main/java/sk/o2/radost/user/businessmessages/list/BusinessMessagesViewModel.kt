/*
 * Drives the business-messages list screen by merging subscriber, category, message,
 * notification-method and system-notification flows into one State. setup builds the input flows,
 * passes their values through StateMapper on the default dispatcher and copies the result into
 * state. The category filter loops through state: the selected chips in state.filters choose which
 * messages are loaded, and the mapped filters are written back into state. activatePush switches
 * the notification method to push, stores each emitted signal in state, and on failure opens an
 * error dialog through the controller's parent router.
 */
package sk.o2.radost.user.businessmessages.list

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.ext.combine
import sk.o2.base.ext.shareCold
import sk.o2.base.ext.signalFlow
import sk.o2.base.ext.withLoading
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.businessmessages.BusinessMessage
import sk.o2.businessmessages.BusinessMessagesRepository
import sk.o2.businessmessages.BusinessNotificationMethod
import sk.o2.compose.stateevents.StateEvent
import sk.o2.conductor.DialogController
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.notifications.NotificationsEnabledReader
import sk.o2.radost.user.subscriber.SubscriberRepository

class BusinessMessagesViewModel(
    initialState: BusinessMessagesViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val subscriberRepository: SubscriberRepository,
    private val repository: BusinessMessagesRepository,
    private val notificationsEnabledReader: NotificationsEnabledReader,
    private val businessMessagesNavigator: BusinessMessagesController,
    private val analytics: Analytics,
    internal val intentHelper: ControllerIntentHelper,
) : BaseViewModel<BusinessMessagesViewModel.State>(initialState, dispatcherProvider) {
    internal val controller: BusinessMessagesController get() = businessMessagesNavigator
    private val businessMessagesRepository get() = repository

    /**
     * activationSignal and scrollToTopEvent are changed only by activatePush and scrollToTop; the
     * other four fields are overwritten by each mapped emission collected in setup.
     */
    data class State(
        val items: List<Item>?,
        val infoCard: InfoCard?,
        val isSettingsButtonVisible: Boolean,
        val filters: List<Chip>,
        val activationSignal: Signal<Unit>,
        val scrollToTopEvent: StateEvent,
    ) {
        sealed interface InfoCard {
            data object NonDefaultSubscriber : InfoCard
            data object SystemNotificationsDisabled : InfoCard
            data class ActivatePush(val isProcessing: Boolean) : InfoCard
        }

        /**
         * Only CategoryChip selections feed the message query; the All chip's isSelected is
         * derived from whether any category is selected.
         */
        sealed interface Chip {
            val isSelected: Boolean

            data class All(override val isSelected: Boolean) : Chip
            data class CategoryChip(
                val category: BusinessMessage.Category,
                override val isSelected: Boolean
            ) : Chip
        }
    }

    override fun setup() {
        val subscriberFlow = subscriberRepository.subscriber
        val observedCategoriesFlow = businessMessagesRepository.categories()
            .distinctUntilChanged()
            .shareCold(scope)
        // The selection is read back from state, so the chips written by the collector below
        // decide which messages load; distinctUntilChanged stops a state update that keeps the
        // same selection from restarting the messages query.
        val selectedCategoriesFlow = state
            .map { state ->
                state.filters
                    .filterIsInstance<State.Chip.CategoryChip>()
                    .filter { it.isSelected }
                    .map { it.category }
            }
            .distinctUntilChanged()
            .shareCold(scope)
        // flatMapLatest cancels the previous messages query when the selection changes, so results
        // for an older filter cannot overwrite a newer one.
        val messagesFlow = selectedCategoriesFlow.flatMapLatest { selectedCategories ->
            businessMessagesRepository.messages(selectedCategories.toSet())
        }
        val notificationMethodFlow = businessMessagesRepository.notificationMethod()
        val systemNotificationsEnabledFlow = notificationsEnabledReader.notificationsEnabled()
        // Lets the ActivatePush card show processing while activatePush has a Loading signal in
        // state; distinctUntilChanged ignores state changes that do not flip this flag.
        val isActivationInProgressFlow = state
            .map { it.activationSignal == Loading }
            .distinctUntilChanged()

        scope.launch {
            combine(
                subscriberFlow,
                observedCategoriesFlow,
                selectedCategoriesFlow,
                messagesFlow,
                notificationMethodFlow,
                isActivationInProgressFlow,
                systemNotificationsEnabledFlow,
                ::StateMapper,
            )
                .flowOn(dispatcherProvider.default)
                .collect { (items, filters, infoCard, isSettingsButtonVisible) ->
                    reduce {
                        // Only the mapped fields are replaced, so activationSignal and
                        // scrollToTopEvent set elsewhere survive every emission.
                        it.copy(
                            items = items,
                            infoCard = infoCard,
                            isSettingsButtonVisible = isSettingsButtonVisible,
                            filters = filters,
                        )
                    }
                }
        }
    }

    /** Re-tapping the tab scrolls the list back to the top. */
    fun scrollToTop() {
        reduce { it.copy(scrollToTopEvent = StateEvent.Triggered) }
    }

    fun activatePush() {
        scope.launch {
            signalFlow { businessMessagesRepository.setNotificationMethod(BusinessNotificationMethod.PUSH) }
                .withLoading(true)
                .collect { signal ->
                    reduce { it.copy(activationSignal = signal) }
                    // A Success is reported to analytics; Loading signals only update state.
                    if (signal is Success) {
                        analytics.trackEvent("push_notification_preference_set")
                    } else if (signal is Fail) {
                        val throwable = signal.throwable
                        // If the controller has no parent or that parent has no router, the safe
                        // calls skip the dialog and the failure shows only through
                        // activationSignal.
                        controller.parentController?.router?.pushDialogOnce(
                            tag = "error",
                            factory = BusinessMessagesDialogFactory(1, throwable) as () -> DialogController,
                        )
                    }
                }
        }
    }
}
