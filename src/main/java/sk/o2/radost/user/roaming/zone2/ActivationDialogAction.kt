/*
 * Opens the activation dialog for the automatic roaming package. It reads the view model's current
 * state once per call.
 */
package sk.o2.radost.user.roaming.zone2

import kotlin.jvm.internal.FunctionReferenceImpl
import sk.o2.conductor.util.ConductorExtKt

private class ActivationDialogAction(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {

  override fun invoke() {
    val roamingZone2ViewModel = this.receiver as RoamingZone2ViewModel
    val value = roamingZone2ViewModel.state.value
    val item = value.items.firstOrNull { it is AutomaticServiceItem } as? AutomaticServiceItem
    // Does nothing when the state holds no AutomaticServiceItem or when isActivating is already
    // set.
    if (item != null && !value.isActivating) {
      val controller = roamingZone2ViewModel.controller
      val packageName = item.packageName
      val price = item.price
      val router = controller.router
      // The dialog is built from that item's package name and price and from the controller.
      ConductorExtKt.pushDialogOnce(router, "roaming_activation_dialog", ActivationDialogFactory(packageName, price, controller, 0))
    }
  }
}
