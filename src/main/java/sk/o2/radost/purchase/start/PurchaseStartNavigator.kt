/*
 * A marker interface with no members, implemented by the purchase start controller.
 */
package sk.o2.radost.purchase.start

interface PurchaseStartNavigator
