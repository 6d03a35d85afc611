package sk.o2.radost.purchase.interruption.orderexecution.di

import dagger.internal.Factory

/**
 * get() always throws NullPointerException, so this Factory must never be called.
 */
public class PurchaseOrderExecutionViewModelFactory_Factory : Factory<PurchaseOrderExecutionViewModelFactory> {
  // Instances are not created through this factory.
  override fun get(): PurchaseOrderExecutionViewModelFactory = throw NullPointerException()

  public companion object
}
