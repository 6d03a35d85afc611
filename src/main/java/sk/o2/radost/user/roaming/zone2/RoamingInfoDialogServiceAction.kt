/*
 * Pushes a dialog built by ServiceFactory(22) onto the view model's controller router under the
 * tag roaming_info_dialog, the same tag RoamingInfoDialogAction uses; the state is never read.
 */
package sk.o2.radost.user.roaming.zone2

import kotlin.jvm.internal.FunctionReferenceImpl
import sk.o2.conductor.util.ConductorExtKt
import sk.o2.radost.order.barcodescanner.processing.ServiceFactory

private class RoamingInfoDialogServiceAction(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {

  override fun invoke() {
    val router = (this.receiver as RoamingZone2ViewModel).controller.router
    ConductorExtKt.pushDialogOnce(router, "roaming_info_dialog", ServiceFactory(22))
  }
}
