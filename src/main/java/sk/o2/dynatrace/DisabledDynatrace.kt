/*
 * Implements Dynatrace with empty bodies, so nothing reaches the monitoring agent; both action
 * methods return a new DisabledAction.
 */
package sk.o2.dynatrace

class DisabledDynatrace : Dynatrace {
  override fun identifyUser(userId: String) {}

  override fun addInitCallback(initCallback: (DynatraceModifiableUserAction) -> Unit) {}

  override fun sendEvent(eventType: String, eventData: Map<String, *>) {}

  override fun restoreCookies() {}

  override fun enterAction(actionName: String): DynatraceUserAction = DisabledAction()

  override fun getAutoAction(): DynatraceUserAction = DisabledAction()
}
