/*
 * Empty Dagger module for the purchase SIM controller; it adds no bindings.
 */
package sk.o2.radost.purchase.sim.ui.di

import dagger.Module

@Module
class PurchaseSimControllerModule
