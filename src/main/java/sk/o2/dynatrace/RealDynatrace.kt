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
    // Acts only when the agent check passes and the session allows IDENTIFY_USER; otherwise the id
    // is dropped without notice.
    if (com.dynatrace.android.agent.Dynatrace.b()) {
      val session = Session.c(false)
      if (session.j.a(EventType.IDENTIFY_USER)) {
        // An empty id is stored as null, not as an empty string.
        session.e = userId.ifEmpty { null }
        Core.f(session)
      }
    }
  }

  override fun addInitCallback(initCallback: (DynatraceModifiableUserAction) -> Unit) {
    com.dynatrace.android.agent.Dynatrace.c { initCallback(RealDynatraceModifiableUserAction(it)) }
  }

  override fun sendEvent(eventType: String, eventData: Map<String, *>) {
    // Building the JSONObject or sending can throw; the failure is logged as a warning and never
    // reaches the caller.
    try {
      com.dynatrace.android.agent.Dynatrace.d(eventType, JSONObject(eventData))
    } catch (e: Exception) {
      LOG.w(e)
    }
  }

  override fun restoreCookies() {
    if (Global.b.get()) {
      if (Global.a) {
        Utility.m(com.dynatrace.android.agent.Dynatrace.a, "restore cookies")
      }
      if (AdkSettings.m.e) {
        Core.q.d()
      }
    }
  }

  override fun enterAction(actionName: String): DynatraceUserAction =
    RealDynatraceUserAction(com.dynatrace.android.agent.Dynatrace.a(actionName))

  /**
   * Null when no auto action is currently present.
   */
  override fun getAutoAction(): DynatraceUserAction? =
    DTXAutoAction.P?.let { RealDynatraceUserAction(it) }
}
