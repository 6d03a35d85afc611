package sk.o2.radost.purchase.order.ui.di

import dagger.internal.Factory

/**
 * get() always throws NullPointerException, so this Factory must never be called.
 */
public class PurchaseOrderViewModelFactory_Factory : Factory<PurchaseOrderViewModelFactory> {
  // Instances are not created through this factory.
  override fun get(): PurchaseOrderViewModelFactory = throw NullPointerException()

  public companion object
}
