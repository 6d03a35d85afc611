/*
 * Marker interface implemented by PurchaseSimController; it declares no members.
 */
package sk.o2.radost.purchase.sim.ui

interface PurchaseSimNavigator {
}
