/*
 * Navigation contract implemented by the reasoning dialog controller; it declares no members.
 */
package sk.o2.radost.documenttypeselection.reasoning

interface DocumentCaptureReasoningNavigator {
}
