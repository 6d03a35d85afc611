/*
 * A Dagger Factory for PurchaseStartViewModelFactory; no dependencies are passed in and the
 * companion is empty.
 */
package sk.o2.radost.purchase.start.di

import dagger.internal.Factory

public class PurchaseStartViewModelFactory_Factory : Factory<PurchaseStartViewModelFactory> {
  override fun get(): PurchaseStartViewModelFactory = throw NullPointerException()

  public companion object
}
