/*
 * Empty marker interface implemented by the controller.
 */
package sk.o2.radost.purchase.start

interface PurchaseLetsGoNavigator
