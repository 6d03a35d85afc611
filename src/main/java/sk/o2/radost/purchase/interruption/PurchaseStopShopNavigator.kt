/*
 * Marker navigator interface with no members, implemented by the stop-shop controller.
 */
package sk.o2.radost.purchase.interruption

interface PurchaseStopShopNavigator {
}
