/*
 * Action the caller holds and closes by calling endAction when finished.
 */
package sk.o2.dynatrace

interface DynatraceUserAction : DynatraceAction {
  fun endAction()
}
