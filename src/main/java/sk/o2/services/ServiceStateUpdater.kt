/*
 * Records the outcome of one service's activation, deactivation or reset/refresh into
 * ServicesManager.State. The class is itself a State-to-State function, so it can be handed to
 * whatever applies reducers to the manager's state. The signal, service id and mode are fixed at
 * construction, and invoke only returns an edited copy of the state it is given. The impl
 * parameter is accepted but not stored or read.
 */
package sk.o2.services

import sk.o2.base.Fail
import sk.o2.base.Signal
import sk.o2.base.Uninitialized

// mode 0 updates the activation signal, 1 the deactivation signal, anything else the reset/refresh signal;
// every other signal except the club card one is reset to Uninitialized
class ServiceStateUpdater(
	private val signal: Signal<*>,
	impl: ServicesManagerImpl,
	private val serviceId: ServiceId,
	private val mode: Int,
) : (ServicesManager.State) -> ServicesManager.State {

	/**
	 * The branch depends only on mode, so the same instance always makes the same edit. Any value
	 * other than 0 or 1, such as 2 or -1, takes the reset/refresh branch. lastFailedServiceAction
	 * is filled only when signal is a Fail and is otherwise set to null, so a later success clears
	 * an earlier failure record.
	 */
	override fun invoke(state: ServicesManager.State): ServicesManager.State = when (mode) {
		// Example: a Fail signal with serviceId S gives activateServiceSignal = that Fail and
		// lastFailedServiceAction = Activate(throwable, S). signal.throwable compiles through the
		// smart cast that the is Fail check allows on the private val.
		0 -> state.copy(
			activateServiceSignal = signal,
			deactivateServiceSignal = Uninitialized,
			changeServiceOptionSignal = Uninitialized,
			activateAutomaticTopUpServiceSignal = Uninitialized,
			modifyAutomaticTopUpServiceSignal = Uninitialized,
			resetOrRefreshServiceSignal = Uninitialized,
			lastFailedServiceAction =
				if (signal is Fail) ServicesManager.FailedServiceAction.Activate(signal.throwable, serviceId) else null,
			activateSharedNumbersSignal = Uninitialized,
			modifySharedNumbersSignal = Uninitialized,
			activateTravelInsuranceSignal = Uninitialized,
			testServiceActivationSignal = Uninitialized,
			testServiceDeactivationSignal = Uninitialized,
			authenticatedActivationUrlSignal = Uninitialized,
		)

		// Mirrors mode 0 with the activation and deactivation slots swapped, so a deactivation
		// result clears any stale activation signal.
		1 -> state.copy(
			activateServiceSignal = Uninitialized,
			deactivateServiceSignal = signal,
			changeServiceOptionSignal = Uninitialized,
			activateAutomaticTopUpServiceSignal = Uninitialized,
			modifyAutomaticTopUpServiceSignal = Uninitialized,
			resetOrRefreshServiceSignal = Uninitialized,
			lastFailedServiceAction =
				if (signal is Fail) ServicesManager.FailedServiceAction.Deactivate(signal.throwable, serviceId) else null,
			activateSharedNumbersSignal = Uninitialized,
			modifySharedNumbersSignal = Uninitialized,
			activateTravelInsuranceSignal = Uninitialized,
			testServiceActivationSignal = Uninitialized,
			testServiceDeactivationSignal = Uninitialized,
			authenticatedActivationUrlSignal = Uninitialized,
		)

		else -> state.copy(
			activateServiceSignal = Uninitialized,
			deactivateServiceSignal = Uninitialized,
			changeServiceOptionSignal = Uninitialized,
			activateAutomaticTopUpServiceSignal = Uninitialized,
			modifyAutomaticTopUpServiceSignal = Uninitialized,
			resetOrRefreshServiceSignal = signal,
			lastFailedServiceAction =
				if (signal is Fail) ServicesManager.FailedServiceAction.ResetOrRefresh(signal.throwable, serviceId) else null,
			activateSharedNumbersSignal = Uninitialized,
			modifySharedNumbersSignal = Uninitialized,
			activateTravelInsuranceSignal = Uninitialized,
			testServiceActivationSignal = Uninitialized,
			testServiceDeactivationSignal = Uninitialized,
			authenticatedActivationUrlSignal = Uninitialized,
		)
	}
}
