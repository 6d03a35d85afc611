/*
 * Backs the third tariff-termination screen: one coroutine closes the screen once the subscriber
 * becomes null, the other keeps the state's date text in step with the subscriber's tariff end.
 */
package sk.o2.radost.settings.tarifftermination.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.formatter.formatDayMonth
import sk.o2.radost.user.subscriber.SubscriberRepository

class TariffTerminationStep3ViewModel(
    state: TariffTerminationStep3ViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val subscriberRepository: SubscriberRepository,
    private val controller: TariffTerminationStep3Controller,
) : BaseViewModel<TariffTerminationStep3ViewModel.State>(
    state,
    dispatcherProvider
) {
    override fun setup() {
        scope.launch {
            // With the subscriber gone (logged out or switched) there is nothing to confirm.
            subscriberRepository.subscriber
                .filter { it == null }
                .collectLatest {
                    // This suspends once so other queued coroutines run before the pop; with
                    // collectLatest, a newer null emission cancels this block and starts it again.
                    yield()
                    controller.router.popController(controller)
                }
        }

        scope.launch {
            // A missing subscriber, tariff or validToTimestamp gives an empty string, so the state
            // always holds text.
            subscriberRepository.subscriber
                .map { subscriber -> subscriber?.tariff?.validToTimestamp?.let { formatDayMonth(7, it) } ?: "" }
                .collect { terminationDate -> reduce { State(terminationDate) } }
        }
    }


    /**
     * Each subscriber emission replaces this state whole through reduce.
     */
    data class State(val formattedTerminationDate: String)
}
