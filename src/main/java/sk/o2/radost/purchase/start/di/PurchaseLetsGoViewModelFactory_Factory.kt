/*
 * A Dagger Factory for PurchaseLetsGoViewModelFactory with no injected dependencies and an empty
 * companion object.
 */
package sk.o2.radost.purchase.start.di

import dagger.internal.Factory

public class PurchaseLetsGoViewModelFactory_Factory : Factory<PurchaseLetsGoViewModelFactory> {
  override fun get(): PurchaseLetsGoViewModelFactory = throw NullPointerException()

  public companion object
}
