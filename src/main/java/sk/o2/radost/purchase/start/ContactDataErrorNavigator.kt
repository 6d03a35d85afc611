/*
 * Marker interface with no members, implemented by ContactDataController.
 */
package sk.o2.radost.purchase.start

interface ContactDataErrorNavigator {
}
