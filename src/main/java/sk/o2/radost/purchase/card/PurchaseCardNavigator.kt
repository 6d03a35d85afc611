/*
 * Declares an empty navigator contract, which PurchaseCardController implements and passes to its
 * view model.
 */
package sk.o2.radost.purchase.card

interface PurchaseCardNavigator {
}
