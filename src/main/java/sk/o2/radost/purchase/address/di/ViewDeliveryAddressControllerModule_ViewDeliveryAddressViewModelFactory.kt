/*
 * Implements Dagger's internal Factory interface for ViewDeliveryAddressViewModel by overriding
 * get(); the companion object declares no members.
 */
package sk.o2.radost.purchase.address.di

import dagger.internal.Factory

import sk.o2.radost.purchase.address.ViewDeliveryAddressViewModel

public class ViewDeliveryAddressControllerModule_ViewDeliveryAddressViewModelFactory :
    Factory<ViewDeliveryAddressViewModel> {
  override fun get(): ViewDeliveryAddressViewModel = throw NullPointerException()

  public companion object
}
