/*
 * Declares an empty marker type that PurchaseOrderCreatedController implements.
 */
package sk.o2.radost.purchase.ordercreated.ui

interface PurchaseOrderCreatedNavigator
