package sk.o2.radost.purchase.interruption.orderexecution.di

import dagger.internal.Factory

/**
 * get() always throws NullPointerException, so this Factory must never be called.
 */
public class PurchaseStopShopViewModelFactory_Factory : Factory<PurchaseStopShopViewModelFactory> {
  // Instances are not created through this factory.
  override fun get(): PurchaseStopShopViewModelFactory = throw NullPointerException()

  public companion object
}
