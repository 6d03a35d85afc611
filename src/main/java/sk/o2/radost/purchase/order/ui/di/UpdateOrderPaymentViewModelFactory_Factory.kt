package sk.o2.radost.purchase.order.ui.di

import dagger.internal.Factory

/**
 * get() always throws NullPointerException, so this Factory must never be called.
 */
public class UpdateOrderPaymentViewModelFactory_Factory : Factory<UpdateOrderPaymentViewModelFactory> {
  // Instances are not created through this factory.
  override fun get(): UpdateOrderPaymentViewModelFactory = throw NullPointerException()

  public companion object
}
