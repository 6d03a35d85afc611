/*
 * Empty Dagger module for the purchase order controller, declaring no bindings.
 */
package sk.o2.radost.purchase.order.ui.di

import dagger.Module

@Module
class PurchaseOrderControllerModule
