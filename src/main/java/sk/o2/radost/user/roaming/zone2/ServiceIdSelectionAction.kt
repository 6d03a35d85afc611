/*
 * Handles a tap on a one-off roaming package, identified by its service id. A blocked package is
 * passed to the controller; any other package is written into the state, and then its activation
 * dialog opens.
 */
package sk.o2.radost.user.roaming.zone2

import kotlin.jvm.internal.FunctionReferenceImpl
import sk.o2.conductor.util.ConductorExtKt
import sk.o2.radost.user.quasavel.list.SwitchFunction1
import sk.o2.services.ServiceId

private class ServiceIdSelectionAction(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (ServiceId) -> Unit {

	override fun invoke(id: ServiceId) {
		val roamingZone2ViewModel = this.receiver as RoamingZone2ViewModel
		val controller = roamingZone2ViewModel.controller
		// An id that is not in the current state's items is ignored.
		val item = roamingZone2ViewModel.state.value.items.firstOrNull { it.serviceId == id }
		if (item != null) {
			if (item.isBlocked) {
				controller.onBlockedServiceClick()
			} else {
				// The state is updated with this item before the dialog is pushed. The dialog then
				// gets the item's package name and price and the controller.
				roamingZone2ViewModel.updateState(SwitchFunction1(9, item))
				val packageName = item.packageName
				val price = item.price
				val router = controller.router
				ConductorExtKt.pushDialogOnce(router, "roaming_activation_dialog", ActivationDialogFactory(packageName, price, controller, 1))
			}
		}
	}
}
