/*
 * Marker interface with no members, implemented by the selection controller.
 */
package sk.o2.radost.purchase.simorderselection

interface SimOrderSelectionNavigator {

}
