/*
 * Shows the roaming information dialog and passes it the automatic package's name when one exists.
 */
package sk.o2.radost.user.roaming.zone2

import kotlin.jvm.internal.FunctionReferenceImpl
import sk.o2.conductor.util.ConductorExtKt
import sk.o2.radost.user.roaming.zone1.Zone1DialogFactory

private class RoamingInfoDialogAction(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {

  override fun invoke() {
    val roamingZone2ViewModel = this.receiver as RoamingZone2ViewModel
    val item = roamingZone2ViewModel.state.value.items.firstOrNull { it is AutomaticServiceItem }
    // With no automatic package the name is null and the dialog is still pushed, unlike the
    // activation and settings actions, which then do nothing.
    val packageName = item?.packageName
    val router = roamingZone2ViewModel.controller.router
    ConductorExtKt.pushDialogOnce(router, "roaming_info_dialog", Zone1DialogFactory(packageName, 1))
  }
}
