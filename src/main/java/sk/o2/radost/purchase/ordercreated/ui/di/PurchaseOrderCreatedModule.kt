/*
 * Empty Dagger module for the order-created screens, with no bindings.
 */
package sk.o2.radost.purchase.ordercreated.ui.di

import dagger.Module

@Module
class PurchaseOrderCreatedModule
