/*
 * Drives the first step of a tariff termination flow by watching the subscriber stream in two
 * coroutines started from setup. One swaps this controller for the third step once the subscriber
 * passes canTerminateTariff. The other copies the termination mutation progress and the global
 * processing flag into State.
 */
package sk.o2.radost.settings.tarifftermination.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import sk.o2.base.tupleOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.mutation.isInProgress
import sk.o2.radost.base.ui.toTransaction
import sk.o2.radost.user.subscriber.SubscriberRepository

class TariffTerminationStep1ViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val subscriberRepository: SubscriberRepository,
    private val globalProcessingRepository: GlobalProcessingRepository,
    private val controller: TariffTerminationStep1Controller,
) : BaseViewModel<TariffTerminationStep1ViewModel.State>(state, dispatcherProvider) {

    data class State(
        val processingTermination: Boolean,
        val globalProcessing: Boolean,
    )

    override fun setup() {
        scope.launch {
            subscriberRepository.subscriber
                .filter { subscriber -> subscriber.canTerminateTariff() }
                .collectLatest {
                    // Suspending here lets a newer subscriber emission cancel this block through
                    // collectLatest before the router is touched.
                    yield()
                    // The termination is recorded: the last step (its date) takes this one's place.
                    controller.router.replaceTopController(TariffTerminationStep3Controller().toTransaction())
                }
        }
        /**
         * A null subscriber counts as not in progress, and distinctUntilChanged drops repeats when
         * only other subscriber fields change.
         */
        val subscriberFlag = subscriberRepository.subscriber.map { subscriber ->
            subscriber != null && subscriber.terminationMutationState.isInProgress()
        }.distinctUntilChanged()
        scope.launch {
            // combine waits for both flows to emit once, then pairs the latest values, e.g. true
            // and false reduce to State(true, false).
            subscriberFlag.combine(globalProcessingRepository.isGlobalProcessing, ::tupleOf)
                .collect { (subscriberInProgressFlag, globalProcessingFlag) ->
                    reduce { it.copy(processingTermination = subscriberInProgressFlag, globalProcessing = globalProcessingFlag) }
                }
        }
    }

}
