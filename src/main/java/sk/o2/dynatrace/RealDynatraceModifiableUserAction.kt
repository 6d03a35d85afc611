/*
 * Adapts the agent's ModifiableUserAction: properties are reported as string values, and renames
 * pass straight through.
 */
package sk.o2.dynatrace

import com.dynatrace.android.agent.ModifiableUserAction

class RealDynatraceModifiableUserAction(private val action: ModifiableUserAction) :
  DynatraceModifiableUserAction {
  override fun addProperty(key: String, value: String) {
    action.reportValue(key, value)
  }

  override fun setActionName(name: String) {
    action.setActionName(name)
  }
}
