/*
 * Sets out the contract for a service manager whose outcomes are read from a State object and not
 * returned by its calls.
 */
package sk.o2.services

import sk.o2.base.Signal
import sk.o2.scoped.StatefulScoped

/**
 * State is the type parameter given to StatefulScoped.
 */
interface ServicesManager :
	StatefulScoped<ServicesManager.State> {

	fun activateService(id: ServiceId)

	fun deactivateService(id: ServiceId)

	fun changeServiceOption(
		id: ServiceId,
		option: ServiceOptionsId,
		itemId: ServiceOptionItemId?,
	)

	/**
	 * ServiceStateUpdater with any mode other than 0 or 1 writes this action's result into
	 * resetOrRefreshServiceSignal.
	 */
	fun resetOrRefreshService(id: ServiceId)

	/**
	 * Variants that carry fields keep the throwable and ids of the failing call. The data object
	 * variants record only which kind of action failed.
	 */
	sealed class FailedServiceAction {
		data class Activate(val throwable: Throwable, val serviceId: ServiceId) : FailedServiceAction()
		data class Deactivate(val throwable: Throwable, val serviceId: ServiceId) : FailedServiceAction()
		// itemId is nullable in changeServiceOption, but optionValue here is non-null.
		data class ChangeOption(
			val throwable: Throwable,
			val serviceId: ServiceId,
			val optionId: ServiceOptionsId,
			val optionValue: ServiceOptionItemId,
		) : FailedServiceAction()

		data class ResetOrRefresh(val throwable: Throwable, val serviceId: ServiceId) : FailedServiceAction()
		data object ValidateActivation : FailedServiceAction()
		data object ValidateDeactivation : FailedServiceAction()

		data object ActivateAutomaticTopUp : FailedServiceAction()
		data object ModifyAutomaticTopUp : FailedServiceAction()

		data object ActivateSharedNumbers : FailedServiceAction()
		data object ModifySharedNumbers : FailedServiceAction()

		data object ActivateTravelInsurance : FailedServiceAction()

		data object AuthenticatedActivationUrl : FailedServiceAction()

		data object ModifyClubCard : FailedServiceAction()
	}

	/**
	 * Holds one Signal per action kind. ServiceStateUpdater writes one of these and puts
	 * Uninitialized into the other twelve signal fields it lists, leaving modifyClubCardSignal
	 * alone. Because State is a data class, that update goes through copy, so the state the
	 * updater receives is left unchanged.
	 */
	data class State(
		val activateServiceSignal: Signal<*>,
		val deactivateServiceSignal: Signal<*>,
		val changeServiceOptionSignal: Signal<*>,
		val activateAutomaticTopUpServiceSignal: Signal<*>,
		val modifyAutomaticTopUpServiceSignal: Signal<*>,
		val resetOrRefreshServiceSignal: Signal<*>,
		val lastFailedServiceAction: FailedServiceAction?,
		val activateSharedNumbersSignal: Signal<*>,
		val modifySharedNumbersSignal: Signal<*>,
		val activateTravelInsuranceSignal: Signal<*>,
		val testServiceActivationSignal: Signal<*>,
		val testServiceDeactivationSignal: Signal<*>,
		val authenticatedActivationUrlSignal: Signal<*>,
		val modifyClubCardSignal: Signal<*>,
	)
}
