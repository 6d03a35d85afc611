/*
 * Closes the roaming zone 2 screen by popping the view model's controller off its own router,
 * which goes back to the controller below it on the back stack.
 */
package sk.o2.radost.user.roaming.zone2

import com.bluelinelabs.conductor.Controller
import kotlin.jvm.internal.FunctionReferenceImpl

private class CloseScreenAction(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {

  override fun invoke() {
    val controller: Controller = (this.receiver as RoamingZone2ViewModel).controller
    controller.router.popController(controller)
  }
}
