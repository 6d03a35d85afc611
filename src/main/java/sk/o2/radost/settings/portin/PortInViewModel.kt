/*
 * Drives the screen for moving a number to this subscriber (port-in) by keeping a State in step
 * with the subscriber and global-processing flows, and by running the port-in steps. setup() must
 * run first: it starts collectors that close the screen once the subscriber gets a termination
 * timestamp and that copy the subscriber's number and progress flags into State. portInClick
 * fetches the port-in date, stores it in State and opens a confirmation dialog. confirmPortIn
 * submits the port-in, then reuses that stored date for the success notification.
 */
package sk.o2.radost.settings.portin

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import sk.o2.analytics.Analytics
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.formatter.formatDayMonth
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.isInProgress
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.portin.PortInDate
import sk.o2.radost.portin.PortInDateRepository
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.text.Texts

class PortInViewModel(
  state: State,
  dispatcherProvider: DispatcherProviderImpl,
  private val subscriberRepository: SubscriberRepository,
  private val globalProcessingRepository: GlobalProcessingRepository,
  private val inAppNotificationsStore: InAppNotificationsStore,
  private val controller: PortInController,
  private val portInDateRepository: PortInDateRepository,
  private val analytics: Analytics
) : BaseViewModel<PortInViewModel.State>(state, dispatcherProvider) {

  data class State(
    val actualMsisdn: Msisdn?,
    val msisdnToPortIn: Msisdn?,
    val invalidMsisdn: Boolean,
    val isProcessingPortIn: Boolean,
    val portInDate: PortInDate?,
    val isGlobalProcessing: Boolean,
    val portInSignal: Signal<Unit>,
  )

  override fun setup() {

    /**
     * collectLatest means a newer terminated-subscriber emission cancels a pop still waiting at
     * yield(), so the controller is popped only once per burst.
     */
    scope.launch {
      subscriberRepository.subscriber
        .filter { it?.terminationTimestamp != null }
        .collectLatest {
          yield()
          controller.router.popController(controller)
        }
    }

    /**
     * A null subscriber or a mutation state that is not in progress both map to false.
     */
    val isProcessingPortInFlow = subscriberRepository.subscriber
      .map { (it?.portInMutationState?.isInProgress() == true) }
      .distinctUntilChanged()

    val actualMsisdnFlow = subscriberRepository.subscriber
      .map { it?.msisdn }
      .distinctUntilChanged()

    scope.launch {
      // combine emits only after all three flows have emitted, then on every change, so any
      // subscriber emission overwrites the true flag that portInClick sets on Loading.
      combine(
        actualMsisdnFlow, isProcessingPortInFlow, globalProcessingRepository.isGlobalProcessing, ::Triple
      ).collect { (actualMsisdn, isProcessingPortIn, isGlobalProcessing) ->
        reduce {
          it.copy(
            actualMsisdn = actualMsisdn,
            isProcessingPortIn = isProcessingPortIn,
            isGlobalProcessing = isGlobalProcessing
          )
        }
      }
    }
  }

  fun confirmPortIn(msisdnToPortIn: Msisdn) {
    scope.launch {
      // Every signal state, including Loading, is copied into portInSignal, so the UI can follow
      // the submit.
      signalOf { portIn(msisdnToPortIn) }.collect {
        reduce { state -> state.copy(portInSignal = it) }

        when (it) {
          Uninitialized, Loading -> {
            //NO-OP
          }
          is Success<*> -> {
            controller.router.pushController(fadeTransaction(controller.controllerRegistry.portInSuccess()))
          }
          is Fail -> {
            controller.showPortInError(it.throwable)
          }
        }
      }
    }
  }

  /**
   * If subscriberRepository.portIn throws, the notification and analytics steps below are skipped.
   */
  private suspend fun portIn(msisdn: Msisdn) {

    subscriberRepository.portIn(msisdn)

    // This is the date stored by portInClick's Success branch; without it, the notification falls
    // back to the text with no date.
    val portInDate = state.value.portInDate
    val portInDateText = portInDate?.timestamp?.let { formatDayMonth(7, it) }
    val portInPositive = if (portInDateText != null) {
      Texts.formatWithArg(R.string.port_in_success_notification_text_date, portInDateText)
    } else {
      Texts.getText(R.string.port_in_success_notification_text)
    }

    inAppNotificationsStore.submit(
      InAppNotificationsStore.Request(
        Texts.getText(R.string.port_in_success_notification_title),
        portInPositive
      )
    )

    analytics.trackEvent("transfer", null)
  }

  fun portInClick(msisdnToPortIn: Msisdn) {
    scope.launch {
      // Only Loading and Fail touch isProcessingPortIn here. Success leaves it as set until the
      // subscriber flow emits again.
      signalOf { portInDateRepository.fetchPortInDate(msisdnToPortIn) }.collect {
        when (it) {
          Uninitialized -> {
            //NO-OP
          }
          Loading -> {
            reduce { state ->
              state.copy(isProcessingPortIn = true)
            }
          }
          is Success<PortInDate> -> {
            // The date is saved before the dialog opens, so a later confirmPortIn can read it from
            // state.
            reduce { state -> state.copy(portInDate = it.value) }

            controller.router.pushDialogOnce("confirmation_popup") {
              PortInConfirmationDialogController(
                msisdnToPortIn,
                it.value,
                controller
              )
            }
          }
          is Fail -> {
            // The flag is reset before the error is shown, so the screen stops showing progress
            // after a failed date fetch.
            reduce { state -> state.copy(isProcessingPortIn = false) }
            controller.showPortInError(it.throwable)
          }
        }
      }
    }
  }
}
