/*
 * Holds the port-in confirmation state. Once setup runs, it follows the subscriber repository so
 * that actualMsisdn tracks the current subscriber's number, while the other fields keep the values
 * the controller built from its bundle.
 */
package sk.o2.radost.settings.portin

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.radost.user.subscriber.SubscriberRepository

class PortInConfirmationDialogViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val subscriberRepository: SubscriberRepository,
) : BaseViewModel<PortInConfirmationDialogViewModel.State>(state, dispatcherProvider) {
    data class State(
        val actualMsisdn: Msisdn?,
        val msisdnToPortIn: Msisdn?,
        val portInTimestamp: Long?,
        val isPortInVirtual: Boolean,
    )

    override fun setup() {
        scope.launch {
            // A null subscriber maps to a null number, which clears actualMsisdn again.
            subscriberRepository.subscriber.map { it?.msisdn }.collect { msisdn ->
                reduce { it.copy(actualMsisdn = msisdn) }
            }
        }
    }
}
