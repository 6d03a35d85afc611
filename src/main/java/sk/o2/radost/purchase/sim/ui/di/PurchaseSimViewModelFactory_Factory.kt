/*
 * A Dagger Factory for PurchaseSimViewModelFactory with no constructor dependencies and an empty
 * companion object.
 */
package sk.o2.radost.purchase.sim.ui.di

import dagger.internal.Factory

public class PurchaseSimViewModelFactory_Factory : Factory<PurchaseSimViewModelFactory> {
  override fun get(): PurchaseSimViewModelFactory = throw NullPointerException()

  public companion object
}
