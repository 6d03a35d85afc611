/*
 * Action handed to init callbacks; besides properties, its name can be replaced.
 */
package sk.o2.dynatrace

interface DynatraceModifiableUserAction : DynatraceAction {
  fun setActionName(name: String)
}
