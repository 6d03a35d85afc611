/*
 * Common base for action wrappers, letting callers attach string key-value properties.
 */
package sk.o2.dynatrace

interface DynatraceAction {
  fun addProperty(key: String, value: String)
}
