/*
 * A Dagger Factory for PurchaseValidationsViewModelFactory with no constructor dependencies and an
 * empty companion object.
 */
package sk.o2.radost.purchase.validations.ui.di

import dagger.internal.Factory

public class PurchaseValidationsViewModelFactory_Factory :
    Factory<PurchaseValidationsViewModelFactory> {
  override fun get(): PurchaseValidationsViewModelFactory = throw NullPointerException()

  public companion object
}
