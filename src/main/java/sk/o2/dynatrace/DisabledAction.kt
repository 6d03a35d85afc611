package sk.o2.dynatrace

/**
 * The action of [DisabledDynatrace]: records nothing.
 */
class DisabledAction : DynatraceUserAction {
  override fun addProperty(key: String, value: String) {}

  override fun endAction() {}
}
