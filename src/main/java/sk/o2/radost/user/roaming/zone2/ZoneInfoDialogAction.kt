/*
 * Pushes the zone info dialog, built by ServiceFactory(21), onto the view model's controller
 * router under the tag zone_info_dialog. Unlike the package actions, it ignores the state and
 * calls pushDialogOnce on every invocation.
 */
package sk.o2.radost.user.roaming.zone2

import kotlin.jvm.internal.FunctionReferenceImpl
import sk.o2.conductor.util.ConductorExtKt
import sk.o2.radost.order.barcodescanner.processing.ServiceFactory

private class ZoneInfoDialogAction(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {

  override fun invoke() {
    val router = (this.receiver as RoamingZone2ViewModel).controller.router
    ConductorExtKt.pushDialogOnce(router, "zone_info_dialog", ServiceFactory(21))
  }
}
