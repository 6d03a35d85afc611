/*
 * Forwards each call to the Dynatrace Android agent and wraps the agent's action objects in the
 * app's own action types. identifyUser and restoreCookies first check that the agent has started,
 * so calls made earlier do nothing. sendEvent converts the map to JSON and records any failure
 * instead of throwing.
 */
package sk.o2.dynatrace

import com.dynatrace.android.agent.AdkSettings
import com.dynatrace.android.agent.Core
import com.dynatrace.android.agent.DTXAutoAction
import com.dynatrace.android.agent.EventType
import com.dynatrace.android.agent.Global
import com.dynatrace.android.agent.data.Session
import com.dynatrace.android.agent.util.Utility

import org.json.JSONObject

import sk.o2.logger.LOG

class RealDynatrace : Dynatrace {
  override fun identifyUser(userId: String) {
    if (com.dynatrace.android.agent.Dynatrace.isStarted()) {
      val session = Session.currentSession(false)
      if (session.privacyRules.allows(EventType.IDENTIFY_USER)) {
        // An empty id becomes null, so the session carries no user tag rather than a blank one.
        session.userTag = userId.ifEmpty { null }
        Core.identifyUser(session)
      }
    }
  }

  override fun addInitCallback(initCallback: (DynatraceModifiableUserAction) -> Unit) {
    // Each agent action is wrapped, so callers only see DynatraceModifiableUserAction.
    com.dynatrace.android.agent.Dynatrace.addInitCallback { initCallback(RealDynatraceModifiableUserAction(it)) }
  }

  override fun sendEvent(eventType: String, eventData: Map<String, *>) {
    // Building the JSONObject or sending can throw; the exception is logged and swallowed.
    try {
      com.dynatrace.android.agent.Dynatrace.sendEvent(eventType, JSONObject(eventData))
    } catch (e: Exception) {
      LOG.recordThrowable(e)
    }
  }

  override fun restoreCookies() {
    if (Global.isAgentStarted.get()) {
      if (Global.isDebug) {
        Utility.debugLog(com.dynatrace.android.agent.Dynatrace.LOGTAG, "restore cookies")
      }
      // Cookies are restored only when the agent settings enable them.
      if (AdkSettings.cookiesEnabled) {
        Core.restoreCookies()
      }
    }
  }

  override fun enterAction(actionName: String): DynatraceUserAction =
    RealDynatraceUserAction(com.dynatrace.android.agent.Dynatrace.enterAction(actionName))

  /**
   * Returns null when the agent has no current auto action.
   */
  override fun getAutoAction(): DynatraceUserAction? =
    DTXAutoAction.currentAutoAction?.let { RealDynatraceUserAction(it) }
}
