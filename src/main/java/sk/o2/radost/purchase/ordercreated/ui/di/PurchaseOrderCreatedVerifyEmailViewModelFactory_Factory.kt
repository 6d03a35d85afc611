/*
 * Dagger Factory for PurchaseOrderCreatedVerifyEmailViewModelFactory, whose get() always throws
 * NullPointerException rather than returning an instance.
 */
package sk.o2.radost.purchase.ordercreated.ui.di

import dagger.internal.Factory

public class PurchaseOrderCreatedVerifyEmailViewModelFactory_Factory :
    Factory<PurchaseOrderCreatedVerifyEmailViewModelFactory> {
  // Instances are not created through this factory.
  override fun get(): PurchaseOrderCreatedVerifyEmailViewModelFactory = throw NullPointerException()

  public companion object
}
