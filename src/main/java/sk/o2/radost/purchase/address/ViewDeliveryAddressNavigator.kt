/*
 * Empty navigator interface with no members; the delivery address view controller implements it.
 */
package sk.o2.radost.purchase.address

interface ViewDeliveryAddressNavigator
