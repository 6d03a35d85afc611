/*
 * A Dagger Factory for PurchaseAlternativeLetsGoViewModelFactory whose constructor takes no
 * arguments and whose companion object is empty.
 */
package sk.o2.radost.purchase.start.alternative.di

import dagger.internal.Factory

public class PurchaseAlternativeLetsGoViewModelFactory_Factory :
    Factory<PurchaseAlternativeLetsGoViewModelFactory> {
  override fun get(): PurchaseAlternativeLetsGoViewModelFactory = throw NullPointerException()

  public companion object
}
