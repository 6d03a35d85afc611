/*
 * Wraps an agent DTXAction: properties become reported values, and endAction leaves the action.
 */
package sk.o2.dynatrace

import com.dynatrace.android.agent.DTXAction

class RealDynatraceUserAction(private val action: DTXAction) : DynatraceUserAction {
  override fun addProperty(key: String, value: String) {
    action.reportValue(key, value)
  }

  override fun endAction() {
    action.leaveAction()
  }
}
