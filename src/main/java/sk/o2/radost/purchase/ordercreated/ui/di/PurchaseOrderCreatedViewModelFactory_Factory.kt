package sk.o2.radost.purchase.ordercreated.ui.di

import dagger.internal.Factory

/**
 * get() always throws NullPointerException, so this Factory must never be called.
 */
public class PurchaseOrderCreatedViewModelFactory_Factory :
    Factory<PurchaseOrderCreatedViewModelFactory> {
  // Instances are not created through this factory.
  override fun get(): PurchaseOrderCreatedViewModelFactory = throw NullPointerException()

  public companion object
}
