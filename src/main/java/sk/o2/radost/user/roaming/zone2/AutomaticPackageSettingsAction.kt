/*
 * Opens the settings dialog for the automatic roaming package. A blocked package is handed to the
 * controller instead, and no dialog opens.
 */
package sk.o2.radost.user.roaming.zone2

import kotlin.jvm.internal.FunctionReferenceImpl
import sk.o2.conductor.util.ConductorExtKt

private class AutomaticPackageSettingsAction(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {

  override fun invoke() {
    val roamingZone2ViewModel = this.receiver as RoamingZone2ViewModel
    val controller = roamingZone2ViewModel.controller
    val item = roamingZone2ViewModel.state.value.items.firstOrNull { it is AutomaticServiceItem }
    // With no automatic package in the state, the tap does nothing.
    if (item != null) {
      val id = item.serviceId
      if (item.isBlocked) {
        controller.onBlockedServiceClick()
      } else {
        val router = controller.router
        // The dialog is built from the package's service id and the controller.
        ConductorExtKt.pushDialogOnce(router, "automatic_package_settings_dialog", ServiceActionLambda(0, id, controller))
      }
    }
  }
}
