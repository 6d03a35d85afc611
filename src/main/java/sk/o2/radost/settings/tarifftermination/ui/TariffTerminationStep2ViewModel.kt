/*
 * Runs the second step of tariff termination. setup starts two coroutines on the view model's
 * scope: one leaves the screen once the subscriber flow emits a subscriber whose
 * canTerminateTariff() returns true, and the other merges the subscriber and global-processing
 * flows into State through reduce. terminate sends the termination request. On success it records
 * analytics, queues an in-app notification and opens step three; on failure it shows an error
 * dialog. Until setup has run, the state stays at initialState.
 */
package sk.o2.radost.settings.tarifftermination.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import sk.o2.analytics.Analytics
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.ext.resultOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.formatter.formatDayMonth
import sk.o2.radost.R
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.mutation.isInProgress
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.radost.user.subscriber.SubscriberRepository

class TariffTerminationStep2ViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val subscriberRepository: SubscriberRepository,
    private val globalProcessingRepository: GlobalProcessingRepository,
    private val controller: TariffTerminationStep2Controller,
    private val inAppNotificationsStore: InAppNotificationsStore,
    private val analytics: Analytics
) :
    BaseViewModel<TariffTerminationStep2ViewModel.State>(initialState, dispatcherProvider) {

    /**
     * processingTermination is true only while the subscriber's termination mutation is in
     * progress. formattedTerminationDate is empty when the subscriber, its tariff or
     * validToTimestamp is null.
     */
    data class State(
        val processingTermination: Boolean,
        val globalProcessing: Boolean,
        val formattedTerminationDate: String
    )

    public override fun setup() {
        scope.launch {
            subscriberRepository.subscriber
                .filter { it.canTerminateTariff() }
                .collectLatest {
                    // yield lets other pending work run before the pop, and collectLatest cancels
                    // this block if a newer matching subscriber arrives first.
                    yield()
                    controller.router.popCurrentController()
                }
        }

        scope.launch {
            // combine emits only after both flows have produced a value, and then again on every
            // change of either one.
            combine(
                subscriberRepository.subscriber,
                globalProcessingRepository.isGlobalProcessing
            ) { selectedSubscriber, globalProcessing ->

                val formattedTerminationDate =
                    selectedSubscriber?.tariff?.validToTimestamp?.let { formatDayMonth(7, it) } ?: ""

                // Comparing with true turns a null subscriber or a null mutation state into false.
                val processingTermination = selectedSubscriber?.terminationMutationState?.isInProgress() == true

                Triple(formattedTerminationDate, processingTermination, globalProcessing)
            }.collect { (formattedTerminationDate, processingTermination, globalProcessing) ->
                reduce {
                    it.copy(
                        formattedTerminationDate = formattedTerminationDate,
                        processingTermination = processingTermination,
                        globalProcessing = globalProcessing,
                    )
                }
            }
        }
    }

    /**
     * Each call launches its own request on the view model's scope.
     */
    fun terminate() {
        scope.launch {
            // resultOf turns a failed termination request into NotOk, so failures show a dialog
            // instead of crashing the coroutine.
            when (val result = resultOf { subscriberRepository.terminateTariff() }) {
                is Ok<*> -> {
                    analytics.trackEvent("termination")
                    analytics.trackTarif(tariff = "tarif", group = "none")

                    inAppNotificationsStore.submit(
                        InAppNotificationsStore.Request(
                            R.string.changeTarifTerminationRequestDone,
                            R.string.changeTarifTerminationRequestDone2
                        )
                    )

                    // Step three is pushed only after the notification request has been submitted.
                    controller.router.pushController(
                        fadeTransaction(TariffTerminationStep3Controller())
                    )
                }
                is NotOk -> {
                    controller.router.pushDialogOnce("termination_dialog") {
                        // The throwable captured by resultOf is passed to the dialog so it can
                        // describe the failure.
                        DefaultErrorDialogController(result.throwable)
                    }
                }
            }
        }
    }
}
