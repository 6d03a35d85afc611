/*
 * Empty marker interface that the controller implements and hands to its view model.
 */
package sk.o2.radost.purchase.done

interface PurchaseDoneNavigator
