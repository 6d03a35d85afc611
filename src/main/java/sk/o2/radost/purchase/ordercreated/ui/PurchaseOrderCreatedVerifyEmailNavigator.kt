/*
 * Empty marker interface that the verify-email controller implements; it declares no members.
 */
package sk.o2.radost.purchase.ordercreated.ui

interface PurchaseOrderCreatedVerifyEmailNavigator
