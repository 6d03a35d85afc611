package sk.o2.radost.purchase.card.di

import dagger.internal.Factory

/**
 * get() always throws NullPointerException, so this Factory must never be called.
 */
public class PurchaseCardViewModelFactory_Factory : Factory<PurchaseCardViewModelFactory> {
  // Instances are not created through this factory.
  override fun get(): PurchaseCardViewModelFactory = throw NullPointerException()

  public companion object
}
