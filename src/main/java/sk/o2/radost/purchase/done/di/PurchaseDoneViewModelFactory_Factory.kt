package sk.o2.radost.purchase.done.di

import dagger.internal.Factory

/**
 * get() always throws NullPointerException, so this Factory must never be called.
 */
public class PurchaseDoneViewModelFactory_Factory : Factory<PurchaseDoneViewModelFactory> {
  // Instances are not created through this factory.
  override fun get(): PurchaseDoneViewModelFactory = throw NullPointerException()

  public companion object
}
