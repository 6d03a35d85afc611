package sk.o2.dynatrace

/**
 * The app's access to the Dynatrace agent: user tagging, actions and events.
 */
interface Dynatrace {
  fun identifyUser(userId: String)

  /**
   * The callback can rename and extend every action the agent creates from now on.
   */
  fun addInitCallback(initCallback: (DynatraceModifiableUserAction) -> Unit)

  fun sendEvent(eventType: String, eventData: Map<String, *>)

  fun restoreCookies()

  fun enterAction(actionName: String): DynatraceUserAction

  fun getAutoAction(): DynatraceUserAction?
}
